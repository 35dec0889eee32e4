/*
 * Opens TableCellValidator's demo window through its main on the event thread, finds its table,
 * and drives it with key presses and synthetic mouse clicks. The tests check that a first TAB
 * moves on, that a click away from an empty cell selects the new cell, and that a click away from
 * a cell holding letters brings a warning and returns editing to that cell.
 */
package javaapplication;

import static javaapplication.Gui.*;
import static org.junit.Assert.*;

import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import javax.swing.JTable;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.Timeout;

// TableCellValidator's own grid, as its main opens it
public class TableCellValidatorTest {

    @Rule
    public Timeout timeout = Timeout.seconds(60);

    JTable t;

    @Before
    public void open() throws Exception {
        onEdt(() -> TableCellValidator.main(new String[0]));
        t = find(frame("JTable test"), JTable.class, null);
    }

    @After
    public void close() throws Exception {
        closeAll();
    }

    void click(int row, int column) throws Exception {
        // Each click is a press, release and click 2 pixels inside the cell's rectangle with
        // button 1 down. It is sent through later because leaving a bad cell opens a modal
        // warning.
        Rectangle r = t.getCellRect(row, column, false);
        later(() -> {
            for (int id : new int[] {MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED}) {
                t.dispatchEvent(new MouseEvent(t, id, System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK,
                        r.x + 2, r.y + 2, 1, false, MouseEvent.BUTTON1));
            }
        });
    }

    @Test
    public void aFirstTabInAFreshTableMovesOn() throws Exception {
        press(t, "TAB");
        assertFalse(dialogOpen());
        assertEditing(t, 0, 1);
    }

    @Test
    public void aClickLeavingAnEmptyCellSelectsTheNewCell() throws Exception {
        click(2, 3);
        assertFalse(dialogOpen());
        assertEquals(2, t.getSelectedRow());
        assertEquals(3, t.getSelectedColumn());
    }

    @Test
    public void aClickLeavingAbcWarnsAndGoesBack() throws Exception {
        onEdt(() -> {
            // abc goes straight into the model at (1, 1), and selecting that cell makes it the one
            // the click leaves.
            t.setValueAt("abc", 1, 1);
            t.changeSelection(1, 1, false, false);
        });
        click(4, 5);
        assertEquals("Invalid entry!: Alpha value =abc", closeDialog());
        assertEditing(t, 1, 1);
    }
}
