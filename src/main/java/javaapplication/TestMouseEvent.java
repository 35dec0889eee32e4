/*
 * Opens a maximized window holding one text field at a fixed position, with a HandleMouseEvent
 * listener attached to that field.
 */
package javaapplication;

import java.awt.Container;

import javax.swing.JFrame;
import javax.swing.JTextField;

public class TestMouseEvent extends JFrame{
    
    JTextField jtf = new JTextField();
    Container c = getContentPane();
    
    public TestMouseEvent(){
        
        // With a null layout, only the bounds set below decide where the field sits and how large
        // it is.
        c.setLayout(null);
        jtf.setBounds(10, 10, 100, 25);
        c.add(jtf);
        jtf.addMouseListener(new HandleMouseEvent());
        setDefaultCloseOperation(EXIT_ON_CLOSE);
        
        setVisible(true);
        setExtendedState(MAXIMIZED_BOTH);
    }
    
    /**
     * @param args the command line arguments
     */
    public static void main(String[] args) {
        
        new TestMouseEvent();
    }
    
}
