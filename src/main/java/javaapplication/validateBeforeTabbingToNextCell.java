/*
 * Swing action for a JTable that validates the cell being left on Tab and then moves editing to
 * the next editable cell, wrapping to the following row and finally to the top. Form type C, read
 * from Main.choice on each call, checks numbers, a six-character column 0 and dates by column;
 * other forms check columns 1 to 12 for numbers. Its two public helpers, which find the current
 * cell and stop the active editor, are also used by the other navigation actions, which create an
 * instance of this class just to call them. Every failed check warns, returns the user to the cell
 * and ends the action before any move.
 */
package javaapplication;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.CellEditor;
import javax.swing.JOptionPane;
import javax.swing.JTable;

public class validateBeforeTabbingToNextCell extends AbstractAction {
    boolean eFlag = true;    
    public void actionPerformed(ActionEvent e) {
        String frmType = Main.choice;
        JTable t = (JTable)e.getSource();   
        
        // With no selection, the position falls back to row 0 and column 0; only an empty table
        // gives null and ends the action.
        int[] currentRowAndColumn = getCurrentRowAndColumn(t);
                if(currentRowAndColumn == null)
                {
                    return;
                }
                int row = currentRowAndColumn[0];
                int column = currentRowAndColumn[1];
                if(frmType.equals("C"))
                {
                // Numeric columns for form C; a null or empty value skips every check below,
                // including the length rule.
                if(column == 0 || column == 1 || column == 2 || column == 6 || column == 7  )
                {
                // The typed text must be committed to the model first, or getValueAt would return
                // the value from before this edit.
                stopCurrentCellBeingEdited(t);
                String value = (String) t.getModel().getValueAt(row, column);
                if(value!=null && !value.equals(""))
                {try{ 
                    Double.parseDouble(value);
               }
               catch(NumberFormatException nfe)
               {
                   JOptionPane.showMessageDialog(null, "Please input numeric values at cell[row=" + row + "," + "col=" + column + "]", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
                   // Putting the caret back into the rejected cell and returning keeps the Tab
                   // from moving on.
                   t.changeSelection(row, column, true, true);
                    t.editCellAt(row, column);
                    t.getEditorComponent().requestFocus();
                    return;
               }
               // For column 0 a value that already parses as a number must also be exactly six
               // characters, so 123456 passes while 1234 or 1234567 fails.
               if(column == 0 && value.length()!= 6)
               {
                   JOptionPane.showMessageDialog(null, "Please Enter Month in YYYYMM format at cell[row=" + row + "," + "col=" + column + "]", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
                   t.changeSelection(row, column, true, true);
                    t.editCellAt(row, column);
                    t.getEditorComponent().requestFocus();
                    return;
               }
                       }//value end
                                    }//if end
                if(frmType.equals("C"))
                {
                // Date columns 3 and 8 go to checkValid.checkDt even when empty, so that method
                // decides what a blank cell means.
                if( column == 3 || column == 8  )
                {
                    stopCurrentCellBeingEdited(t);
                String value = (String) t.getModel().getValueAt(row, column);
                checkValid chkDate = new checkValid();
                if(!chkDate.checkDt(value))
                {
                    JOptionPane.showMessageDialog(null, "Please Enter Date in DD/MM/YYYY format." + "[row=" + row + "," + "col=" + column + "]", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
                    t.changeSelection(row, column, true, true);
                    t.editCellAt(row, column);
                    t.getEditorComponent().requestFocus();
                    return;
                }
                }
                                                }
                }
                else
                {
                    // Other forms stop editing in any column but check only columns 1 to 12, and
                    // only when the cell is not empty.
                    stopCurrentCellBeingEdited(t);
                String value = (String) t.getModel().getValueAt(row, column);
                    if((column == 1 ||   column == 2 || column == 3 || column == 4 || column == 5|| column == 6|| column == 7 || column == 8 || column == 9 || column == 10|| column == 11|| column == 12  ) && value!=null && !value.equals(""))
                    {try{ 
                    Double.parseDouble(value);
                                   }
               catch(NumberFormatException nfe)
               {
                   JOptionPane.showMessageDialog(null, "Please input numeric values at cell[row=" + row + "," + "col=" + column + "]", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
                   t.changeSelection(row, column, true, true);
                    t.editCellAt(row, column);
                    t.getEditorComponent().requestFocus();
                    return;
               }                     
                                            }
                }

               // search forward for the next editable cell, wrapping to the next row
               column++;
               int rows = t.getRowCount();
               int columns = t.getColumnCount();
                // Scans left to right along a row, then drops to the next row at column 0; an
                // editable cell is skipped if its editor does not start. Example: with 4 columns
                // at (1,3), column becomes 4, the inner loop is skipped, and (2,0) is tried next.
                while (row < rows) {
                for (; column < columns;) {
                    if (t.isCellEditable(row, column)) {
                       t.changeSelection(row, column, false, false);
                    t.editCellAt(row, column);
                    if (t.getEditingRow() == row
                            && t.getEditingColumn() == column) {
                        t.requestFocus();
                        return;
                    }
                    }
                    column++;
                    
                }
                row++;
                column = 0;
            }
            // Reached only after the last row is passed; the loop leaves column at 0, so this
            // wraps to the top-left cell.
            row = 0;
            if (t.isCellEditable(row, column)) {
                t.changeSelection(row,column,false, false);
                    t.editCellAt(row, column);
                    if (t.getEditingRow() == row
                            && t.getEditingColumn() == column) {
                        t.requestFocus();
                        return;
                    }
            }
    
    }
    
    /**
     * Commits the active editor's value to the model; it does nothing when no cell is being
     * edited, so callers can call it without checking first.
     */
    public void stopCurrentCellBeingEdited(JTable t) {
        CellEditor ce = t.getCellEditor();
        if (ce != null) {
            ce.stopCellEditing();

        }
    }
    
    /**
     * Returns {row, column}: the editing cell while an edit is active, else the anchors of the row
     * and column selection models. Each missing anchor (-1) becomes 0, but null is returned when
     * the table has no rows or no columns for it, and callers treat null as nothing to do.
     */
    public int[] getCurrentRowAndColumn(JTable t) {
        int[] currentRowAndColum = new int[2];
        int row;
        int column;
        if (t.isEditing()) {
            row = t.getEditingRow();
            column = t.getEditingColumn();
        } else {
            row = t.getSelectionModel().getAnchorSelectionIndex();
            // if no row is selected and table is empty then do nothing
            if (row == -1 && t.getRowCount() == 0) {
                return null;
            } else if (row == -1) {
                row = 0;
            }
            column = t.getColumnModel().getSelectionModel().
                    getAnchorSelectionIndex();
            // if no colum is selected and table is empty then do nothing
            if (column == -1) {
                if (t.getColumnCount() == 0) {
                    return null;
                } else // if no column is selected but table is not empty then select
                {
                    // first column
                    column = 0;
                }
            }
        }
        currentRowAndColum[0] = row;
        currentRowAndColum[1] = column;
        return currentRowAndColum;
    }
}
