package javaapplication;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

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
                tab.setValueAt(tab.getValueAt(i,9).toString(),i,19);
                tab.setValueAt(tab.getValueAt(i,19).toString(),i,9);
            }
        }catch(Exception ex){}
        
    }
}
