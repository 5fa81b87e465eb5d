/*
 * Stand-in for ML Kit language identification (not served by any registry): only the members this app calls. No model is bundled, so every text is undetermined ("und").
 */
package com.google.mlkit.nl.languageid;

public class LanguageIdentification {
    public static LanguageIdentifier getClient() {
        return new LanguageIdentifier();
    }
}
