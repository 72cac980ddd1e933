/*
 * Pairs a language's display name with its code, such as Russian and ru; it is Serializable so it
 * can travel as an Intent extra.
 */
package com.raltevo.uzbek_russian;

import java.io.Serializable;

public class ModelLanguage implements Serializable {

    public String language, lang_code;

    public ModelLanguage(String language, String lang_code) {
        this.language = language;
        this.lang_code = lang_code;
    }

    public String getLanguage() {
        return language;
    }

    public String getLang_code() {
        return lang_code;
    }
}
