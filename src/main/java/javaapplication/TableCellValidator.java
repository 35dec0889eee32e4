/*
 * Shows a 7-by-12 table of editable cells in a window and checks, whenever the user leaves a cell,
 * that its text is empty or parses as an int. Each way of leaving a cell (mouse press, arrow keys,
 * Enter, Tab or Shift+Tab) follows the same order. It first finds the cell being left with
 * getCurrentRowAndColumn, then commits any open edit with stopCurrentCellBeingEdited, then reads
 * the committed value back from the model. A bad value brings up a warning and puts editing back
 * on that cell, while a good value lets the move go ahead. Key moves are inner AbstractAction
 * classes bound through the table's input and action maps.
 */
package javaapplication;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.AbstractAction;
import javax.swing.CellEditor;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

public class TableCellValidator {
    
    /**
     * Builds and shows the window at once; closing it ends the whole program.
     */
    public TableCellValidator(){
        
        JFrame f = new JFrame("JTable test");
        // Wrapping the table in a JScrollPane is what makes the column header row appear above the
        // cells.
        f.getContentPane().add(new JScrollPane(createTable()), BorderLayout.CENTER);
        f.pack();
        f.setVisible(true);
        f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    }
    
    
    private JTable createTable(){
        
        JTable table = new JTable(createModel()){
            //-- Keep track of the last row/column whose value was set.
            private int previousRow = 0;
            private int previousCol = 0;

            // On a mouse press, checks the cell being left before the table handles the click. The
            // position is read before the edit is stopped, because once stopped the table is no
            // longer editing and getCurrentRowAndColumn would fall back to the selection anchor.
            protected void processMouseEvent(MouseEvent e){

                boolean canMoveFocus = true;

                int[] currentRowAndColumn = getCurrentRowAndColumn(this);
                int row = currentRowAndColumn[0];
                int column = currentRowAndColumn[1];

                if(e.getID() == MouseEvent.MOUSE_PRESSED){

                    // Commits the editor's text into the model through setValueAt, which also
                    // records this cell in previousRow and previousCol.
                    stopCurrentCellBeingEdited(this);

                    final String value = (String) getModel().getValueAt(row, column);

                    // Null (a never-edited cell) and empty text count as valid, and only other
                    // text must parse; for example "42" and "-7" pass, while "4.2", "abc" and
                    // "3000000000" (beyond int range) fail.
                    if(value != null && !value.equals("")){
                    try{
                        Integer.parseInt(value);
                    }catch(NumberFormatException nfe){

                        // The dialog and reselection are deferred with invokeLater so they run
                        // after this press has been passed to super.processMouseEvent below; the
                        // click's own selection happens first and is then replaced.
                        SwingUtilities.invokeLater(new Runnable()
                        {
                            public void run()
                            {
                                JOptionPane.showMessageDialog(null, "Alpha value =" + value,"Invalid entry!", JOptionPane.WARNING_MESSAGE);
                                // Returns to the last cell that received a value, which is the
                                // cell just committed when an edit was open, or (0,0) before any
                                // value has been set.
                                changeSelection(previousRow, previousCol, false, false);
                                editCellAt(previousRow, previousCol);
                                requestFocus();
                            }
                        });

                    }
                    }

                }

                // canMoveFocus starts true and is not changed in this method, so every mouse event
                // reaches the standard JTable handling.
                if(canMoveFocus == true)
                    super.processMouseEvent(e);

            }

            // Every value stored through the table, including the one committed when editing
            // stops, updates the remembered cell before the model is changed.
            public void setValueAt(Object aValue, int row, int col){

                previousRow = row;
                previousCol = col;

                super.setValueAt(aValue, row, col);

            }
        
        };
        // WHEN_ANCESTOR_OF_FOCUSED_COMPONENT makes these keys work both when the table has focus
        // and when a cell editor inside it has focus, replacing the table's own bindings for the
        // same keystrokes. Enter shares the down-arrow action, and keypad arrows share the plain
        // arrow actions.
        table.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0), "validateBeforeTabbingToNextCell");
        table.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, KeyEvent.SHIFT_MASK), "validateBeforeShiftTabbingToNextCell");
        table.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT, 0), "validateBeforeMovingToNextCell");
        table.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(KeyEvent.VK_KP_RIGHT, 0), "validateBeforeMovingToNextCell");
        table.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, 0), "validateBeforeMovingDownToCell");
        table.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(KeyEvent.VK_KP_DOWN, 0), "validateBeforeMovingDownToCell");
        table.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), "validateBeforeMovingDownToCell");
        table.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(KeyEvent.VK_UP, 0), "validateBeforeMovingUpToCell");
        table.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(KeyEvent.VK_KP_UP, 0), "validateBeforeMovingUpToCell");
        table.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(KeyEvent.VK_LEFT, 0), "validateBeforeMovingLeftToCell");
        table.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(KeyEvent.VK_KP_LEFT, 0), "validateBeforeMovingLeftToCell");
        // Each name bound above is mapped here to an instance of the inner action of the same
        // name; the strings must match the input-map entries exactly for the keys to reach these
        // actions.
        table.getActionMap().put("validateBeforeTabbingToNextCell", new validateBeforeTabbingToNextCell());
        table.getActionMap().put("validateBeforeShiftTabbingToNextCell", new validateBeforeShiftTabbingToNextCell());
        table.getActionMap().put("validateBeforeMovingToNextCell", new validateBeforeMovingToNextCell());
        table.getActionMap().put("validateBeforeMovingDownToCell", new validateBeforeMovingDownToCell());
        table.getActionMap().put("validateBeforeMovingUpToCell", new validateBeforeMovingUpToCell());
        table.getActionMap().put("validateBeforeMovingLeftToCell", new validateBeforeMovingLeftToCell());
        // Sizing the viewport to the table's preferred size lets pack() open the window large
        // enough to show all 12 columns and 7 rows.
        table.setPreferredScrollableViewportSize(table.getPreferredSize());
        
        return table;
    }
    
    /**
     * Seven rows by twelve columns, with every cell starting as null, which the validators accept.
     * Every cell is editable here, so the isCellEditable checks in the actions always pass for
     * this model.
     */
    private DefaultTableModel createModel(){
        
        DefaultTableModel model = new DefaultTableModel(7, 12) {

            public boolean isCellEditable(int row, int column)
            {
                return true;
            }
        };
        return  model;
        
    }
    
    /**
     * Returns {row, column} of the cell being left: the editing cell if an edit is open, otherwise
     * the anchors of the row and column selection models. An anchor of -1 (nothing selected yet)
     * becomes 0 when the table has rows or columns, so a fresh 7x12 table yields {0, 0}. When an
     * anchor is -1 and the table has no rows or no columns, null is returned.
     */
    private int[] getCurrentRowAndColumn(JTable t){
        
        int[] currentRowAndColum = new int[2];
        int row;
        int column;
        
        if(t.isEditing()){
            row = t.getEditingRow();
            column = t.getEditingColumn();
        }else{
            row = t.getSelectionModel().getAnchorSelectionIndex();
            if(row == -1 && t.getRowCount() == 0){
                return null;
            }else if(row == -1){
                row = 0;
            }
            column = t.getColumnModel().getSelectionModel().getAnchorSelectionIndex();
            if(column == -1){
                if(t.getColumnCount() == 0){
                    return null;
                }else{
                    column = 0;
                }
            }
        }
        
        currentRowAndColum[0] = row;
        currentRowAndColum[1] = column;
        
        return currentRowAndColum;
    }

    /**
     * Only an open edit has a cell editor; stopping it writes the editor's text to the model so
     * the validators read what was just typed rather than the older value.
     */
    private void stopCurrentCellBeingEdited(JTable t){
        
        CellEditor ce = t.getCellEditor();
        if(ce != null){
            ce.stopCellEditing();
        }
    }
    
    /**
     * Right-arrow move: checks the cell being left, then edits the cell one column to the right in
     * the same row.
     */
    class validateBeforeMovingToNextCell extends AbstractAction {

        public void actionPerformed(ActionEvent e){
            
            JTable t = (JTable) e.getSource();

            // Position is taken before stopping the edit, while getEditingRow and getEditingColumn
            // still name the cell that was being edited.
            int[] currentRowAndColumn = getCurrentRowAndColumn(t);
            int row = currentRowAndColumn[0];
            int column = currentRowAndColumn[1];
            
            stopCurrentCellBeingEdited(t);
            String value = (String)(t.getModel().getValueAt(row, column));

            if(value != null && !value.equals("")){
                try{
                    Integer.parseInt(value);
                }catch (NumberFormatException nfe){
                    // On invalid text the move is abandoned: a warning names the cell, editing
                    // reopens on it and its editor takes focus, so the user stays on the bad value
                    // until it is corrected or cleared.
                    JOptionPane.showMessageDialog(null, "Please input numeric values at cell[row=" + row + "," + "col=" + column + "]", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
                    t.changeSelection(row, column, true, true);
                    t.editCellAt(row, column);
                    t.getEditorComponent().requestFocus();

                    return;
                }
            }

            // Clamped to the last column: from column 11 of 12, column becomes 12, fails the bound
            // and returns to 11, so the same cell is opened again instead of moving.
            column++;
            if(column >= t.getColumnCount()){
                column--;
            }

            if(t.isCellEditable(row, column)){
                t.changeSelection(row, column, false, false);
                t.editCellAt(row, column);

                // editCellAt can decline to start an edit, so focus is requested only when the
                // target cell is actually being edited.
                if(t.getEditingRow() == row && t.getEditingColumn() == column){
                    t.requestFocus();
                    return;
                }
            }
        }
    }

    /**
     * Down-arrow, keypad-down and Enter move: the same check, then one row down in the same
     * column.
     */
    class validateBeforeMovingDownToCell extends AbstractAction {

        public void actionPerformed(ActionEvent e){
            JTable t = (JTable) e.getSource();

            int[] currentRowAndColumn = getCurrentRowAndColumn(t);
            int row = currentRowAndColumn[0];
            int column = currentRowAndColumn[1];

            stopCurrentCellBeingEdited(t);
            String value = (String) t.getModel().getValueAt(row, column);

            if(value != null && !value.equals("")){
                try{
                    Integer.parseInt(value);
                }catch (NumberFormatException nfe){
                    JOptionPane.showMessageDialog(null, "Please input numeric values at cell[row=" + row + "," + "col=" + column + "]", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
                    t.changeSelection(row, column, true, true);
                    t.editCellAt(row, column);
                    t.getEditorComponent().requestFocus();

                    return;
                }
            }

            // Clamped to the last row: from row 6 of 7 the edit reopens on row 6.
            row++;

            if(row >= t.getRowCount()){
                row--;
            }

            if(t.isCellEditable(row, column)){
                t.changeSelection(row, column, false, false);
                t.editCellAt(row, column);

                if(t.getEditingRow() == row && t.getEditingColumn() == column){
                    t.requestFocus();
                    return;
                }
            }
        }
    }

    /**
     * Up-arrow move: the same check, then one row up in the same column.
     */
    class validateBeforeMovingUpToCell extends AbstractAction {

        public void actionPerformed(ActionEvent e){

            JTable t = (JTable) e.getSource();

            int[] currentRowAndColumn = getCurrentRowAndColumn(t);
            int row = currentRowAndColumn[0];
            int column = currentRowAndColumn[1];

            stopCurrentCellBeingEdited(t);
            String value = (String) t.getModel().getValueAt(row, column);

            if(value != null && !value.equals("")){
                try{
                    Integer.parseInt(value);
                }catch (NumberFormatException nfe){
                    JOptionPane.showMessageDialog(null, "Please input numeric values at cell[row=" + row + "," + "col=" + column + "]", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
                    t.changeSelection(row, column, true, true);
                    t.editCellAt(row, column);
                    t.getEditorComponent().requestFocus();

                    return;
                }
            }

            // From row 0 the target stays row 0, reopening the same cell.
            row--;
            if(row < 0){
                row = 0;
            }

            if(t.isCellEditable(row, column)){
                t.changeSelection(row, column, false, false);
                t.editCellAt(row, column);

                if(t.getEditingRow() == row && t.getEditingColumn() == column){
                    t.requestFocus();
                    return;
                }
            }
        }
    }
    
    /**
     * Left-arrow move: the same check, then one column left in the same row.
     */
    class validateBeforeMovingLeftToCell extends AbstractAction {

        public void actionPerformed(ActionEvent e){
            JTable t = (JTable) e.getSource();

            int[] currentRowAndColumn = getCurrentRowAndColumn(t);
            int row = currentRowAndColumn[0];
            int column = currentRowAndColumn[1];

            stopCurrentCellBeingEdited(t);
            String value = (String) t.getModel().getValueAt(row, column);

            if(value != null && !value.equals("")){
                try{
                    Integer.parseInt(value);
                }catch (NumberFormatException nfe){
                    JOptionPane.showMessageDialog(null, "Please input numeric values at cell[row=" + row + "," + "col=" + column + "]", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
                    t.changeSelection(row, column, true, true);
                    t.editCellAt(row, column);
                    t.getEditorComponent().requestFocus();

                    return;
                }
            }

            // From column 0 the target stays column 0, reopening the same cell.
            column--;
            if(column < 0){
                column = 0;
            }

            if(t.isCellEditable(row, column)){
                t.changeSelection(row, column, false, false);
                t.editCellAt(row, column);

                if(t.getEditingRow() == row && t.getEditingColumn() == column){
                    t.requestFocus();
                    return;
                }
            }
        }
    }

    /**
     * Tab move: after the check, searches forward in row order for the next cell where an edit can
     * be started, wrapping to the first row when the end is passed.
     */
    class validateBeforeTabbingToNextCell extends AbstractAction {
        public void actionPerformed(ActionEvent e){

            JTable t = (JTable) e.getSource();

            int[] currentRowAndColumn = getCurrentRowAndColumn(t);
            int row = currentRowAndColumn[0];
            int column = currentRowAndColumn[1];

            stopCurrentCellBeingEdited(t);
            String value = (String)(t.getModel().getValueAt(row, column));

            if(value != null && !value.equals("")){
                try{
                    Integer.parseInt(value);
                }catch (NumberFormatException nfe){
                    JOptionPane.showMessageDialog(null, "Please input numeric values at cell[row=" + row + "," + "col=" + column + "]", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
                    t.changeSelection(row, column, true, true);
                    t.editCellAt(row, column);
                    t.getEditorComponent().requestFocus();

                    return;
                }
            }

            column++;

            int rows = t.getRowCount();
            int columns = t.getColumnCount();

            int noi = 1; //determine how many iteration is the loop about to make.
            int calc = 0;
            // Pass 1 scans from the cell after the current one to the bottom-right corner,
            // resetting column to 0 at each new row. For example, from (2,11) column becomes 12,
            // so the rest of row 2 is skipped and (3,0) is tried next. Pass 2 runs only if pass 1
            // started no edit.
            while(noi <= 2 && calc == 0){
                switch(noi){
                case 1:
                    while(row < rows){
                        while(column < columns){
                            if(t.isCellEditable(row, column)){
                                t.changeSelection(row, column, false, false);
                                t.editCellAt(row, column);
                                if(t.getEditingRow() == row && t.getEditingColumn() == column){
                                    t.requestFocus();
                                    calc = 1;

                                    return;
                                }
                            }
                            column++;
                        }
                        column = 0;
                        row++;
                    }
                    break;
                // Reached after pass 1 has run past the last row, leaving column at 0, so the wrap
                // tries only (0,0); for example, Tab from (6,11) lands on (0,0). The outer loop
                // then ends because noi becomes 3.
                case 2:
                    row = 0;
                    if(t.isCellEditable(row, column)){
                        t.changeSelection(row, column, false, false);
                        t.editCellAt(row, column);
                        if(t.getEditingRow() == row && t.getEditingColumn() == column){
                            t.requestFocus();
                            calc = 2;

                            return;
                        }
                    }
                }
                if(calc == 0){
                    noi++;
                }
            }
        }
    }

    /**
     * Shift+Tab move: after the check, searches backward in row order for the previous cell where
     * an edit can be started, wrapping to the last row when the start is passed.
     */
    class validateBeforeShiftTabbingToNextCell extends AbstractAction {

        public void actionPerformed(ActionEvent e){

            JTable t = (JTable) e.getSource();

            int[] currentRowAndColumn = getCurrentRowAndColumn(t);
            int row = currentRowAndColumn[0];
            int column = currentRowAndColumn[1];

            stopCurrentCellBeingEdited(t);
            String value = (String)(t.getModel().getValueAt(row, column));

            if(value != null && !value.equals("")){
                try{
                    Integer.parseInt(value);
                }catch (NumberFormatException nfe){
                    JOptionPane.showMessageDialog(null, "Please input numeric values at cell[row=" + row + "," + "col=" + column + "]", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
                    t.changeSelection(row, column, true, true);
                    t.editCellAt(row, column);
                    t.getEditorComponent().requestFocus();

                    return;
                }
            }

            column--;

            int rows = t.getRowCount();
            int columns = t.getColumnCount();

            int noi = 1; //determine how many iteration is the loop about to make.
            int calc = 0;
            while(noi <= 2 && calc == 0){
                switch(noi){
                    case 1:
                        // Pass 1 scans backward from the cell before the current one towards
                        // (0,0), restarting each earlier row at its last column. For example, from
                        // (3,0) column becomes -1, so the scan moves straight to (2,11).
                        while(row < rows && row >= 0){
                            while(column < columns && column >= 0){
                                if(t.isCellEditable(row, column)){
                                    t.changeSelection(row, column, false, false);
                                    t.editCellAt(row, column);
                                    if(t.getEditingRow() == row && t.getEditingColumn() == column){
                                        t.requestFocus();
                                        calc = 1;

                                        return;
                                    }
                                }
                                column--;
                            }
                            column = columns - 1;
                            row--;
                        }
                        break;
                    case 2:
                        // After pass 1, column holds columns - 1, so the wrap tries the
                        // bottom-right cell; for example, Shift+Tab from (0,0) lands on (6,11).
                        row = rows - 1;
                        if(t.isCellEditable(row, column)) {
                            t.changeSelection(row, column, false, false);
                            t.editCellAt(row, column);
                            if(t.getEditingRow() == row && t.getEditingColumn() == column){
                                t.requestFocus();
                                calc = 2;

                                return;
                            }
                        }
                }
                if(calc == 0){
                    noi++;
                }
            }
        }
    }

    
    /**
     * @param args the command line arguments
     */
    public static void main(String[] args) {
        
        new TableCellValidator();
    }
    
}
