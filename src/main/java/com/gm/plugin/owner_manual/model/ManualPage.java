package com.gm.plugin.owner_manual.model;

import java.io.Serializable;

/**
 * One page of the owner's manual; oie names its HTML file without the ".html" extension.
 */
public class ManualPage implements Serializable {
    public String oie;
}
