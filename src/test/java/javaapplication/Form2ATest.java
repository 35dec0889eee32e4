/*
 * Drives the Form 2A window end to end. Each test starts the applet on the event thread, finds its
 * frame and works the table through the Gui helpers: it sets cells, presses keys, clicks buttons,
 * and reads and closes the dialogs that follow. The helpers here write .xls sheets with jxl into a
 * temporary folder and run Import and Validate against them. Picking a form puts a new JTable in
 * the window, so the tests fetch it again through table() after each pick. Every window is
 * disposed after each test, and a 60 second limit fails any test left waiting on a dialog.
 */
package javaapplication;

import static javaapplication.Gui.*;
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Frame;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JRadioButton;
import javax.swing.JTable;

import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.rules.Timeout;

// The Form 2A window as the applet opens it
public class Form2ATest {

    @Rule
    public Timeout timeout = Timeout.seconds(60);

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    Frame frame;

    @Before
    public void open() throws Exception {
        onEdt(() -> new Form2AApplet().init());
        frame = frame("Form 2A");
    }

    @After
    public void close() throws Exception {
        closeAll();
    }

    JTable table() {
        // With text null, find returns the first JTable in the window, which is the current form's
        // table.
        return find(frame, JTable.class, null);
    }

    void pick(String form) throws Exception {
        // doClick fires the radio button's action, so actionPerformed switches the form, and onEdt
        // waits until the switch is done.
        onEdt(() -> find(frame, JRadioButton.class, form).doClick());
    }

    // puts the value in the cell and selects it, as if the user typed it there
    void type(JTable t, String value, int row, int column) throws Exception {
        onEdt(() -> {
            // The editor is removed first so that an open one cannot write its old text back over
            // the value set here.
            t.removeEditor();
            t.setValueAt(value, row, column);
            // Selecting the cell makes it the one the next key press leaves from.
            t.changeSelection(row, column, false, false);
        });
    }

    @Test
    public void switchingFormsShowsEachFormsColumnsUnderGroupedHeaders() throws Exception {
        // Form C is shown at start with its nine columns; after E is picked, the new table has
        // thirteen columns under one group and a header 40 pixels high.
        assertEquals("C", Main.choice);
        assertEquals(9, table().getColumnCount());
        pick("E: employee details");
        assertEquals("E", Main.choice);
        assertEquals(13, table().getColumnCount());
        GroupableTableHeader header = (GroupableTableHeader) table().getTableHeader();
        assertEquals(1, header.getColumnGroups().size());
        assertEquals(40, header.getPreferredSize().height);
    }

    @Test
    public void aKeyBeforeAnyClickChecksTheFirstCellAndMoves() throws Exception {
        JTable t = table();
        // With nothing selected, RIGHT checks the empty cell (0, 0), finds no fault and opens (0,
        // 1) for editing.
        press(t, "RIGHT");
        assertFalse(dialogOpen());
        assertEditing(t, 0, 1);
    }

    @Test
    public void tabOutOfABadDateWarnsAndKeepsTheCell() throws Exception {
        JTable t = table();
        // 31/02/2009 has the DD/MM/YYYY shape but names a day February lacks, so it is refused.
        type(t, "31/02/2009", 0, 3);
        press(t, "TAB");
        assertEquals("Invalid Input!!: Please Enter Date in DD/MM/YYYY format.[row=0,col=3]", closeDialog());
        assertEditing(t, 0, 3);
    }

    @Test
    public void everyKeyWarnsOnANonNumberOrAShortMonthAndKeepsTheCell() throws Exception {
        JTable t = table();
        // All eleven bound keys are tried in turn; each must warn on 12a in the TAX column and
        // keep the editor in that column.
        for (String key : new String[] {"TAB", "shift TAB", "RIGHT", "KP_RIGHT", "DOWN", "KP_DOWN", "ENTER",
                "UP", "KP_UP", "LEFT", "KP_LEFT"}) {
            type(t, "12a", 1, 1);
            press(t, key);
            assertEquals(key, "Invalid Input!!: Please input numeric values at cell[row=1,col=1]", closeDialog());
            assertEquals(key, 1, t.getEditingColumn());
        }
        // Four digits are not the six that YYYYMM needs, so the month column refuses 2009.
        type(t, "2009", 1, 0);
        press(t, "TAB");
        assertEquals("Invalid Input!!: Please Enter Month in YYYYMM format at cell[row=1,col=0]", closeDialog());
        assertEquals(0, t.getEditingColumn());
    }

    @Test
    public void eachKeyMovesToItsCellAndStopsOrWrapsAtTheEdges() throws Exception {
        JTable t = table();
        // Each move lists the key, the start row and column, and the row and column expected to be
        // edited. TAB from the last column, 8, wraps to column 0 of the next row, and shift TAB
        // from column 0 wraps back to column 8 of the row above. RIGHT, DOWN, UP and LEFT at an
        // edge stay put.
        Object[][] moves = {{"TAB", 1, 1, 1, 2}, {"TAB", 1, 8, 2, 0}, {"shift TAB", 1, 0, 0, 8},
            {"RIGHT", 1, 8, 1, 8}, {"DOWN", 9, 1, 9, 1}, {"UP", 0, 1, 0, 1}, {"LEFT", 0, 0, 0, 0}};
        for (Object[] m : moves) {
            onEdt(() -> {
                t.removeEditor();
                t.changeSelection((Integer) m[1], (Integer) m[2], false, false);
            });
            press(t, (String) m[0]);
            assertFalse(dialogOpen());
            assertEquals(m[0] + " row", m[3], t.getEditingRow());
            assertEquals(m[0] + " column", m[4], t.getEditingColumn());
        }
    }

    @Test
    public void enterInTheETableMovesDown() throws Exception {
        pick("E: employee details");
        JTable t = table();
        // In form E the value 5 under APR passes, and ENTER, bound to the down action, opens the
        // cell below it.
        type(t, "5", 0, 1);
        press(t, "ENTER");
        assertFalse(dialogOpen());
        assertEditing(t, 1, 1);
    }

    @Test
    public void wordInColumn2MarksTheRow() throws Exception {
        JTable t = table();
        onEdt(() -> t.setValueAt("word", 2, 2));
        for (int j = 0; j < t.getColumnCount(); j++) {
            // The renderer is passed null as the value, so the red must come from what row 2 holds
            // in the table, and it shows in every column.
            Color c = t.getCellRenderer(2, j).getTableCellRendererComponent(t, null, false, false, 2, j).getBackground();
            assertEquals(Color.red, c);
        }
    }

    /**
     * A row that Validate accepts as it stands; the tests change one cell of it at a time.
     */
    static final String[] C_ROW = {"200904", "1000", "123", "15/04/2009", "STATE BANK OF INDIA", "FORT",
        "0", "124", "15/04/2009"};
    static final String[] E_ROW = {"5001 TO 10000", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12"};

    File sheet(String[]... rows) throws Exception {
        // The file goes in the rule's folder, which the rule deletes after the test.
        File f = File.createTempFile("form", ".xls", folder.getRoot());
        WritableWorkbook w = Workbook.createWorkbook(f);
        WritableSheet s = w.createSheet("Form 2A", 0);
        for (int r = 0; r < rows.length; r++) {
            for (int c = 0; c < rows[r].length; c++) {
                // Every value goes in as a text Label at column c, row r.
                s.addCell(new Label(c, r, rows[r][c]));
            }
        }
        // write and then close must both run before the workbook is in the file.
        w.write();
        w.close();
        return f;
    }

    void importSheet(File f) throws Exception {
        // later, not onEdt, because the click opens a modal file chooser that would keep
        // invokeAndWait from returning; dialog() then waits for that chooser.
        later(() -> find(frame, JButton.class, "Import").doClick());
        JFileChooser chooser = find(dialog(), JFileChooser.class, null);
        later(() -> {
            chooser.setSelectedFile(f);
            // approveSelection closes the chooser with APPROVE_OPTION, so importSheet goes on with
            // this file.
            chooser.approveSelection();
        });
    }

    /**
     * Fills row 0 from row, with value in place of the cell at column; -1 matches no column, so
     * the row goes in whole. Returns the text of the dialog that Validate opens.
     */
    String validate(String[] row, int column, String value) throws Exception {
        JTable t = table();
        onEdt(() -> {
            t.removeEditor();
            for (int c = 0; c < row.length; c++) {
                t.setValueAt(c == column ? value : row[c], 0, c);
            }
        });
        later(() -> find(frame, JButton.class, "Validate").doClick());
        return closeDialog();
    }

    @Test
    public void importFillsTheTableFromASheetThatFitsTheFormAndRefusesOneThatDoesNot() throws Exception {
        // A header and two C rows give a table of two rows, with each value at the same row and
        // column it had below the header.
        importSheet(sheet(new String[] {"MONTH", "TAX", "CHALLAN NO1", "DATE OF PAYMENT1", "NAME OF BANK",
            "NAME OF BRANCH", "INTEREST", "CHALLAN NO2", "DATE OF PAYMENT2"}, C_ROW, C_ROW));
        assertFalse(dialogOpen());
        assertEquals(2, table().getRowCount());
        assertEquals("STATE BANK OF INDIA", table().getValueAt(1, 4));

        // An E sheet while form C is shown is refused with a warning, and the table keeps its two
        // rows.
        importSheet(sheet(new String[] {"RANGE/TAX", "APR", "MAY", "JUN", "JUL", "AUG", "SEP", "OCT", "NOV", "DEC",
            "JAN", "FEB", "MAR"}, E_ROW));
        assertEquals("Import: The file does not fit form C.", closeDialog());
        assertEquals(2, table().getRowCount());
    }

    @Test
    public void validateOfCPassesAFullRowAndOpensAMissingOrUnknownValuesCell() throws Exception {
        assertEquals("Validate: All the entries are valid.", validate(C_ROW, -1, null));
        for (int c = 0; c < 9; c++) {
            // Emptying a column is reported with the one-based number c + 1, while the editor
            // opens at the zero-based column c.
            assertTrue("column " + c, validate(C_ROW, c, "").endsWith("Row 0 Column " + (c + 1)));
            assertEquals(c, table().getEditingColumn());
        }
        assertTrue(validate(C_ROW, 6, "1.5").endsWith("Valid interest Amount in Row 0 Column 7"));
        assertEquals(6, table().getEditingColumn());
        assertTrue(validate(C_ROW, 4, "NO SUCH BANK").contains("Row 0 Column 5 does not exists"));
        assertEquals(4, table().getEditingColumn());
        assertTrue(validate(C_ROW, 5, "NOWHERE").contains("Row 0 Column 6 does not exists"));
        assertEquals(5, table().getEditingColumn());
    }

    @Test
    public void validateOfEPassesAFullRowAndOpensAMissingOrUnknownValuesCell() throws Exception {
        pick("E: employee details");
        assertEquals("Validate: All the entries are valid.", validate(E_ROW, -1, null));
        // Column 0 is left out of the empty-cell loop here and is tested only with an unknown
        // range.
        for (int c = 1; c < 13; c++) {
            assertTrue("column " + c, validate(E_ROW, c, "").endsWith("Row 0 Column " + (c + 1)));
            assertEquals(c, table().getEditingColumn());
        }
        assertTrue(validate(E_ROW, 0, "NO SUCH RANGE").contains("Row 0 Column 1 does not exists"));
        assertEquals(0, table().getEditingColumn());
    }
}
