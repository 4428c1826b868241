package com.gm.gemini.util.units.json_configuration;

/**
 * A conversion from one unit to another. The factor is a numeric string and the formula names the
 * operation, such as "from * factor".
 */
public class Conversion {

    private String from;
    private String to;
    private String factor;
    private String formula;

    public String getFrom() {
        return this.from;
    }

    public String getTo() {
        return this.to;
    }

    public String getFactor() {
        return this.factor;
    }

    public String getFormula() {
        return this.formula;
    }
}
