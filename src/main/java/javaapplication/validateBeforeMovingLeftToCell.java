/*
 * A Swing action that checks the cell being left and then moves editing one column to the left in
 * the same row. It applies the same rules as the move-down action, chosen by the shared static
 * Main.choice. Form "C" requires numbers in columns 0, 1, 2, 6 and 7, a six-character column 0,
 * and valid dates in columns 3 and 8. Other forms require numbers in columns 1 to 12. On a failed
 * check it warns, reopens the bad cell for editing and returns without moving.
 */
package javaapplication;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;
import javax.swing.JTable;

//<editor-fold defaultstate="collapsed" desc=" Class description ">
/*------------------------------------------------------------------------------
Class validateBeforeMovingLeftToCell

It is invoked to validate the cells before moving left to next cells.
-------------------------------------------------------------------------------- */
//</editor-fold>
class validateBeforeMovingLeftToCell extends AbstractAction {
    boolean eFlag= true;

//<editor-fold defaultstate="collapsed" desc=" method actionPerformed ">
    /**
     *
     * It is invoked to validate the cells before moving left to next cells.
     *
     * @param e The event attached with this process.
     */
    public void actionPerformed(ActionEvent e) {
        String frmType= Main.choice;
        // The cast assumes the table itself is the event source of this action.
        JTable t = (JTable) e.getSource();

        int row, column;

        validateBeforeTabbingToNextCell vbttnc= new validateBeforeTabbingToNextCell();
        int[] currentRowAndColumn= vbttnc.getCurrentRowAndColumn(t);
        row= currentRowAndColumn[0];
        column= currentRowAndColumn[1];

        // In form "C", columns 4 and 5 skip both blocks below, so no check or stop call runs for
        // them before moving.
        if(frmType.equals("C")){
            if((column==0) || (column==1) || (column==2) || (column==6) || (column==7)){
                vbttnc.stopCurrentCellBeingEdited(t);
                String value = (String) t.getModel().getValueAt(row,column);

                // Blank cells are allowed. Present text must parse as a double, so "12.75" passes
                // and "12,75" fails.
                if((value != null) && (!value.equals(""))){
                    try{
                        Double.parseDouble(value);
                    }
                    catch (NumberFormatException nfe) {
                        JOptionPane.showMessageDialog(null, "Please input numeric values at cell[row=" + row + "," + "col=" + column + "]", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
                        t.changeSelection(row, column, true, true);
                        t.editCellAt(row, column);
                        t.getEditorComponent().requestFocus();
                        return;
                    }

                    // Column 0 additionally needs exactly six characters: "202304" passes and "23"
                    // is rejected.
                    if((column==0) && (value.length() != 6)){
                        JOptionPane.showMessageDialog(null, "Please Enter Month in YYYYMM format at cell[row=" + row + "," + "col=" + column + "]", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
                        t.changeSelection(row, column, true, true);
                        t.editCellAt(row, column);
                        t.getEditorComponent().requestFocus();
                        return;
                    }
                }
            }

            if( frmType.equals("C") &&((column==3) || (column==8)) ){
                vbttnc.stopCurrentCellBeingEdited(t);
                String value = (String) t.getModel().getValueAt(row,column);

                checkValid chkDate= new checkValid();
                // An empty date counts as valid here, because checkDt returns true for empty
                // input.
                if(!(chkDate.checkDt(value))){
                    JOptionPane.showMessageDialog(null, "Please Enter Date in DD/MM/YYYY format.["+"row=" + row + "," + "col=" + column + "]", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
                    t.changeSelection(row, column, true, true);
                    t.editCellAt(row, column);
                    t.getEditorComponent().requestFocus();
                    return;
                }
            }
        } else{
            // For forms other than "C", the edit is always stopped, and only columns 1 to 12 are
            // parsed.
            vbttnc.stopCurrentCellBeingEdited(t);
            String value = (String) t.getModel().getValueAt(row,column);

            if((column==1) || (column==2) || (column==3) || (column==4) || (column==5) || (column==6) || (column==7) || (column==8) || (column==9) || (column==10) || (column==11) || (column==12)){
                if((value != null) && (!value.equals(""))){
                    try{
                        Double.parseDouble(value);
                    }
                    catch (NumberFormatException nfe) {
                        JOptionPane.showMessageDialog(null, "Please input numeric values at cell[row=" + row + "," + "col=" + column + "]", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
                        t.changeSelection(row, column, true, true);
                        t.editCellAt(row, column);
                        t.getEditorComponent().requestFocus();
                        return;
                    }
                }
            }
        }


        // The action steps one column left. At column 0 the index is clamped instead of becoming
        // -1, so column 3 becomes 2 and column 0 stays 0. The move never wraps to the previous
        // row.
        column--;
        if(column < 0){
            column= 0;
        }

        // Editing starts only on an editable target, and table focus is requested only if editing
        // began at that cell.
        if (t.isCellEditable(row, column)){
            t.changeSelection(row, column, false, false);
            t.editCellAt(row, column);

            if ((t.getEditingRow()== row) && (t.getEditingColumn()== column)) {
                t.requestFocus();
                return;
            }
        }
    }
//</editor-fold>

}
