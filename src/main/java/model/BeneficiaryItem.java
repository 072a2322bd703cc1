package model;

import java.io.Serializable;

public class BeneficiaryItem implements Serializable {
    public String id;
    public String name;

    public BeneficiaryItem(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
