/*
 * Builds the Form 2A window: two radio buttons pick form C or E, and the Import and Validate
 * buttons act on the table that is shown. showForm builds a new table each time a form is picked,
 * with its model, grouped header, renderers and key bindings. It sets the static choice before
 * anything else. actionPerformed routes every button by its action command. Import replaces the
 * table's rows from a sheet. Validate hands choice and the table to checkValid and shows a message
 * here only when the check returns true.
 */
package javaapplication;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Action;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.filechooser.FileNameExtensionFilter;
import javax.swing.table.DefaultTableModel;

/*------------------------------------------------------------------------------
Class Main

The Form 2A window: the user picks a form, C (challan details) or E (employee
details), and fills its table, by hand or from an .xls sheet. Every move out
of a cell checks it by choice; Validate checks the whole form.
-------------------------------------------------------------------------------- */
public class Main implements ActionListener {

    // the form shown: "C" or "E"; the cell actions read it
    public static String choice;

    /**
     * Nine titles for form C: column 0 stays outside the groups set in showForm, columns 1 to 5
     * fall under TAX PAYMENT and columns 6 to 8 under INTEREST PAYMENT.
     */
    private static final String[] C_COLUMNS = {"MONTH\n(YYYYMM)", "TAX", "CHALLAN\nNO.",
        "DATE OF\nPAYMENT\n(DD/MM/YYYY)", "NAME OF\nBANK", "NAME OF\nBRANCH",
        "INTEREST", "CHALLAN\nNO.", "DATE OF\nPAYMENT\n(DD/MM/YYYY)"};
    /**
     * Thirteen titles for form E: column 0 holds the range, and the twelve months from APR to MAR,
     * columns 1 to 12, make up the one group.
     */
    private static final String[] E_COLUMNS = {"RANGE/TAX", "APR", "MAY", "JUN", "JUL",
        "AUG", "SEP", "OCT", "NOV", "DEC", "JAN", "FEB", "MAR"};

    JFrame frame;
    /**
     * One scroll pane is kept for the life of the window, and showForm only swaps the table it
     * views.
     */
    JScrollPane scroll = new JScrollPane();
    /**
     * Replaced on every form switch, so code must read this field each time rather than keep an
     * old reference.
     */
    JTable table;

    public Main(String s) {
        frame = new JFrame("Form 2A");
        JPanel top = new JPanel();
        // Both radio buttons share the ButtonGroup, so picking one clears the other; C starts
        // selected to match the showForm("C") call below.
        ButtonGroup forms = new ButtonGroup();
        JRadioButton c = new JRadioButton("C: challan details", true);
        JRadioButton e = new JRadioButton("E: employee details");
        c.setActionCommand("C");
        e.setActionCommand("E");
        for (JRadioButton b : new JRadioButton[] {c, e}) {
            forms.add(b);
            top.add(b);
            b.addActionListener(this);
        }
        // A JButton's action command defaults to its text, which is what actionPerformed compares
        // against.
        for (String command : new String[] {"Import", "Validate"}) {
            JButton b = new JButton(command);
            top.add(b);
            b.addActionListener(this);
        }
        frame.getContentPane().add(top, BorderLayout.NORTH);
        frame.getContentPane().add(scroll, BorderLayout.CENTER);
        showForm("C");
        // Closing disposes only this window and does not end the process.
        frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        frame.setSize(1000, 400);
        frame.setVisible(true);
    }

    public void actionPerformed(ActionEvent e) {
        String command = e.getActionCommand();
        if (command.equals("Import")) {
            importSheet();
        } else if (command.equals("Validate")) {
            if (new checkValid().validateInput(choice, table)) {
                JOptionPane.showMessageDialog(frame, "All the entries are valid.", "Validate", JOptionPane.INFORMATION_MESSAGE);
            }
        } else if (!command.equals(choice)) {
            showForm(command);
        }
    }

    // Fills the table from an .xls sheet whose header fits the form shown
    private void importSheet() {
        JFileChooser chooser = new JFileChooser(".");
        chooser.setFileFilter(new FileNameExtensionFilter("Excel sheets (.xls)", "xls"));
        if (chooser.showOpenDialog(frame) != JFileChooser.APPROVE_OPTION) {
            return;
        }
        String path = chooser.getSelectedFile().getPath();
        // A result of 0 means the sheet does not fit the chosen form. Otherwise one row fewer is
        // made than the count returned, since the first sheet row is the header: a header and two
        // data rows give 2 table rows.
        int rows = new ReadExcelFile().getNRows(path, choice);
        if (rows == 0) {
            JOptionPane.showMessageDialog(frame, "The file does not fit form " + choice + ".", "Import", JOptionPane.WARNING_MESSAGE);
            return;
        }
        // Drops any open cell editor without saving it, so it cannot write into a row that the
        // reset below removes.
        table.removeEditor();
        DefaultTableModel model = (DefaultTableModel) table.getModel();
        // Cutting to 0 rows first empties every old row, so the next call adds only blank rows and
        // no earlier value is left behind.
        model.setRowCount(0);
        model.setRowCount(rows - 1);
        new ReadExcelFile().getXlData(table, path, choice);
    }

    // Shows an empty table of the form type under grouped headers
    private void showForm(String type) {
        // choice is set before the new table exists, because the actions bound below and the
        // validator read it.
        choice = type;
        String[] columns = type.equals("C") ? C_COLUMNS : E_COLUMNS;
        // A fresh model with 10 blank rows each time, so switching forms drops every entry.
        DefaultTableModel model = new DefaultTableModel(columns, 10);
        table = new JTable(model);
        GroupableTableHeader header = new GroupableTableHeader(table.getColumnModel());
        table.setTableHeader(header);
        if (type.equals("C")) {
            header.addColumnGroup(new ColumnGroup("TAX PAYMENT", 1, 5));
            header.addColumnGroup(new ColumnGroup("INTEREST PAYMENT", 6, 8));
        } else {
            header.addColumnGroup(new ColumnGroup("NO. OF EMPLOYEES", 1, 12));
        }
        header.fitHeight();
        for (int i = 0; i < columns.length; i++) {
            table.getColumnModel().getColumn(i).setCellRenderer(new CellRenderer());
        }
        // The listener is tied to this table, and it goes with the table when the next form
        // replaces it.
        model.addTableModelListener(new ModelListener(table));
        // Entries in the table's own input map are looked up before the UI's parent map, so these
        // keys run the checking actions in place of JTable's built-in moves; ENTER gets the down
        // action too.
        bind(new validateBeforeTabbingToNextCell(), "TAB");
        bind(new validateBeforeShiftTabbingToNextCell(), "shift TAB");
        bind(new validateBeforeMovingToNextCell(), "RIGHT", "KP_RIGHT");
        bind(new validateBeforeMovingDownToCell(), "DOWN", "KP_DOWN", "ENTER");
        bind(new validateBeforeMovingUpToCell(), "UP", "KP_UP");
        bind(new validateBeforeMovingLeftToCell(), "LEFT", "KP_LEFT");
        scroll.setViewportView(table);
    }

    // Binds the keys to the cell action, as TableCellValidator.createTable does
    private void bind(Action action, String... keys) {
        // The action's simple class name is the key that joins the input map to the action map, so
        // two actions of one class would share one entry.
        String name = action.getClass().getSimpleName();
        for (String key : keys) {
            // WHEN_ANCESTOR_OF_FOCUSED_COMPONENT lets the keys work while a cell editor inside the
            // table has focus.
            table.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(key), name);
        }
        table.getActionMap().put(name, action);
    }
}
