/*
 * Mouse listener that shows a modal dialog with the button number on each click, press and
 * release, and a fixed message from mouseMoved. Entering and exiting do nothing.
 */
package javaapplication;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JOptionPane;

class HandleMouseEvent extends MouseAdapter {

    public void mouseClicked(MouseEvent e) {
        int b = e.getButton();
        JOptionPane.showMessageDialog(null, b, "abcClick", JOptionPane.PLAIN_MESSAGE);
    }

    public void mousePressed(MouseEvent e) {
        int b = e.getButton();
        JOptionPane.showMessageDialog(null, b, "abcPress", JOptionPane.PLAIN_MESSAGE);
    }

    public void mouseReleased(MouseEvent e) {
        int b = e.getButton();
        JOptionPane.showMessageDialog(null, b, "abcPress", JOptionPane.PLAIN_MESSAGE);
    }

    public void mouseEntered(MouseEvent e) {
    }

    public void mouseExited(MouseEvent e) {
    }

    /**
     * Only called if this adapter is also registered as a motion listener.
     */
    public void mouseMoved(MouseEvent e) {
        JOptionPane.showMessageDialog(null, "Mouse Moved", "abcPress", JOptionPane.PLAIN_MESSAGE);
    }
}
