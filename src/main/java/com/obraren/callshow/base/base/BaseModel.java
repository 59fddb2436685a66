package com.obraren.callshow.base.base;

/**
 * The envelope of every content-server answer: code (200 = success) and msg; the answer's own
 * classes add their data.
 */
public class BaseModel {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isFailure() {
        return code != 200;
    }
}
