/*
 * Carries an ad failure as a numeric code and message; the no-argument constructor leaves code 0
 * and error null.
 */
package com.dalvofen.ads;

public class AdError {
    public int code;
    public String error;

    public AdError(){

    }
    public AdError(int code,String error){
        this.code = code;
        this.error = error;
    }
    public int getErrorCode(){
        return code;
    }
    public String getErrorMsg(){
        return error;
    }
}
