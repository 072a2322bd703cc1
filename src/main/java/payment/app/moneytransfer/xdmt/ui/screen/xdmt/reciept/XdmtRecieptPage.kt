/*
 * Shows the outcome of a transfer: the response's status and message, then labelled lines. The
 * bank name, account number and IFSC come in from the caller; amount, beneficiary name,
 * transaction id and RRN come from the response's data. Done returns to the beneficiary list.
 */
package payment.app.moneytransfer.xdmt.ui.screen.xdmt.reciept

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow

import payment.app.moneytransfer.xdmt.model.response.xdmt.transaction.TransactionResponse
import payment.app.moneytransfer.xdmt.ui.screen.xdmt.benlist.XDmtBenListScreen

@Composable
fun XdmtRecieptPage(
    bankName: String,
    accountNumber: String,
    ifscCode: String,
    transactionResponse: TransactionResponse
) {
    val navigator = LocalNavigator.currentOrThrow
    val txn = transactionResponse.data
    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(transactionResponse.status, style = MaterialTheme.typography.titleLarge)
        Text(transactionResponse.message)
        // Each pair becomes one "Label: value" line in this fixed order.
        listOf(
            "Amount" to txn.amount, "Beneficiary" to txn.benename, "Bank" to bankName,
            "Account Number" to accountNumber, "IFSC" to ifscCode, "Transaction ID" to txn.txnid, "RRN" to txn.rrn
        ).forEach { (label, value) -> Text("$label: $value") }
        // Pops every screen above the beneficiary list; the transfer screen was already replaced
        // by this receipt, so the list is shown next.
        Button(onClick = { navigator.popUntil { it is XDmtBenListScreen } }) { Text("Done") }
    }
}
