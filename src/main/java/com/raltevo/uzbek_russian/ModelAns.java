/*
 * Holds one translated text, built by AsyncTranslate and passed to its callback.
 */
package com.raltevo.uzbek_russian;

public class ModelAns {

    public String op;

    public ModelAns(String op) {
        this.op = op;
    }

    public String getOp() {
        return op;
    }
}
