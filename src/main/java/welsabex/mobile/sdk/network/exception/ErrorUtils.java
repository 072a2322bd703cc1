package welsabex.mobile.sdk.network.exception;

import welsabex.mobile.sdk.network.NetworkModule;

import java.io.IOException;
import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ErrorUtils {
    /**
     * isAepsClient chooses which Retrofit instance supplies the converter, so the error body is
     * decoded with the same converter setup as the client that made the call. A null Boolean
     * throws NullPointerException when unboxed.
     */
    public static ApiError parseError(Response<?> response,Boolean isAepsClient){
        ApiError error;
        Retrofit retrofit;
        if(isAepsClient){
            retrofit = NetworkModule.INSTANCE.getAepsClient();
        }else{
            retrofit = NetworkModule.INSTANCE.getBaseClient();
        }

        Converter<ResponseBody ,ApiError> converter =
                retrofit.responseBodyConverter(ApiError.class,new Annotation[0]);

        // An IOException while reading or decoding the body becomes a fixed ApiError message, so
        // callers get an object in that case instead of an exception.
        try {
            error = converter.convert(response.errorBody());
        } catch (IOException e) {
            return new ApiError("unable to parse error");
        }

        return error;
    }
}
