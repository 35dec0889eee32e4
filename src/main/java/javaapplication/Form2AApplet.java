/*
 * Applet entry point whose init creates a Main with an empty string.
 */
package javaapplication;

import java.applet.Applet;

public class Form2AApplet extends Applet {
    public void init(){
                new Main("");
    }
    
}
