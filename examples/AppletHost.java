/*
 * Stand-in for the applet's host: a browser's Java plug-in, or appletviewer,
 * neither of which exists any more. As the host did, it creates the applet
 * Form2AApplet and calls init(); the applet opens the Form 2A window.
 */
public class AppletHost {

    public static void main(String[] args) {
        new javaapplication.Form2AApplet().init();
    }
}
