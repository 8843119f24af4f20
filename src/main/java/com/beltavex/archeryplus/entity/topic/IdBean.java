package com.beltavex.archeryplus.entity.topic;

/**
 * Answer of a call that creates something: the new id, or the error why not.
 */
public class IdBean {

    /**
     * On success id is set; otherwise error holds the code. Check error before trusting id.
     */
    private String id;
    private ErrorBean error;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public ErrorBean getError() {
        return error;
    }

    public void setError(ErrorBean error) {
        this.error = error;
    }

    public static class ErrorBean {

        /**
         * Defaults to 0 when unset.
         */
        private int code;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }
    }
}
