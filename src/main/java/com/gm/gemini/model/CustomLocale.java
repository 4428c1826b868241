/*
 * Holds ready-made java.util.Locale constants for countries that have no JDK constant, each paired
 * with one language of that country. The private constructor stops instantiation, so the constants
 * are only reached statically.
 */
package com.gm.gemini.model;

import java.util.Locale;

/**
 * Country locales that java.util.Locale has no constant for, each with the country's main
 * language.
 */
public final class CustomLocale {

    /**
     * Each locale takes the ISO 639 language code first and the ISO 3166 country code second; for
     * example, es and AR give es-AR.
     */
    public static final Locale ARGENTINA = new Locale("es", "AR");
    public static final Locale BRAZIL = new Locale("pt", "BR");
    public static final Locale MEXICO = new Locale("es", "MX");
    public static final Locale AUSTRIA = new Locale("de", "AT");
    public static final Locale BELGIUM = new Locale("nl", "BE");
    /**
     * Switzerland and Liechtenstein use German here, and Austria does too.
     */
    public static final Locale SWITZERLAND = new Locale("de", "CH");
    public static final Locale SPAIN = new Locale("es", "ES");
    public static final Locale IRELAND = new Locale("en", "IE");
    public static final Locale LIECHTENSTEIN = new Locale("de", "LI");
    public static final Locale LUXEMBOURG = new Locale("fr", "LU");
    public static final Locale MONACO = new Locale("fr", "MC");
    public static final Locale NETHERLANDS = new Locale("nl", "NL");
    public static final Locale POLAND = new Locale("pl", "PL");
    public static final Locale PORTUGAL = new Locale("pt", "PT");
    public static final Locale SAN_MARINO = new Locale("it", "SM");
    public static final Locale VATICAN = new Locale("it", "VA");
    /**
     * da is the language code and DK the country code; the two differ.
     */
    public static final Locale DENMARK = new Locale("da", "DK");
    public static final Locale FINLAND = new Locale("fi", "FI");
    public static final Locale ICELAND = new Locale("is", "IS");
    /**
     * Uses nb, Norwegian Bokmål, rather than no; Locale treats these as different, so a lookup
     * must use nb to match.
     */
    public static final Locale NORWAY = new Locale("nb", "NO");
    public static final Locale SWEDEN = new Locale("sv", "SE");
    /**
     * Estonia's country code is EE, while et is Estonian.
     */
    public static final Locale ESTONIA = new Locale("et", "EE");
    public static final Locale LITHUANIA = new Locale("lt", "LT");
    public static final Locale LATVIA = new Locale("lv", "LV");
    public static final Locale BULGARIA = new Locale("bg", "BG");
    /**
     * Cyprus is paired with Greek, el, the same language used for Greece.
     */
    public static final Locale CYPRUS = new Locale("el", "CY");
    /**
     * The Czech language code is cs, while the country code is CZ.
     */
    public static final Locale CZECH = new Locale("cs", "CZ");
    public static final Locale GIBRALTAR = new Locale("en", "GI");
    public static final Locale GREECE = new Locale("el", "GR");
    public static final Locale CROATIA = new Locale("hr", "HR");
    public static final Locale HUNGARY = new Locale("hu", "HU");
    public static final Locale MALTA = new Locale("mt", "MT");
    public static final Locale ROMANIA = new Locale("ro", "RO");
    public static final Locale SLOVAKIA = new Locale("sk", "SK");
    /**
     * Slovenia's country code is SI, while its language code is sl; the two are easy to swap.
     */
    public static final Locale SLOVENIA = new Locale("sl", "SI");

    private CustomLocale() {
    }
}
