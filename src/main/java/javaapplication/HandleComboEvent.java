/*
 * Combo box listener that, on any action, swaps the values of columns 9 and 19 in every row of the
 * given table, storing each as its string form or null. Any exception ends the loop silently,
 * leaving rows already swapped as they are.
 */
package javaapplication;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

import javax.swing.JComboBox;
import javax.swing.JTable;

public class HandleComboEvent implements ActionListener{
    JTable tab;
    public HandleComboEvent(JTable tab){
        this.tab=tab;
    }
    public void actionPerformed(ActionEvent e){
        JComboBox com=(JComboBox)e.getSource();
        try{
            for(int i=0;i<tab.getRowCount();i++){
                Object col19=tab.getValueAt(i,19);
                tab.setValueAt(Objects.toString(tab.getValueAt(i,9),null),i,19);
                tab.setValueAt(Objects.toString(col19,null),i,9);
            }
        }catch(Exception ex){}
        
    }
}
