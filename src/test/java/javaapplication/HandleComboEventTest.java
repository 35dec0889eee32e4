/*
 * Checks that choosing a combo box entry, with a HandleComboEvent listener on a one-row,
 * twenty-column table, swaps the values in columns 9 and 19.
 */
package javaapplication;

import static org.junit.Assert.assertEquals;

import javax.swing.JComboBox;
import javax.swing.JTable;

import org.junit.Test;

// HandleComboEvent as the listener of a combo box
public class HandleComboEventTest {

    @Test
    public void choosingAnEntryExchangesColumns9And19() {
        JTable tab = new JTable(1, 20);
        tab.setValueAt("nine", 0, 9);
        tab.setValueAt("nineteen", 0, 19);
        JComboBox<String> combo = new JComboBox<>(new String[] {"a", "b"});
        combo.addActionListener(new HandleComboEvent(tab));
        // Changing the selected index fires the action event that the listener handles.
        combo.setSelectedIndex(1);
        assertEquals("nineteen", tab.getValueAt(0, 9));
        assertEquals("nine", tab.getValueAt(0, 19));
    }
}
