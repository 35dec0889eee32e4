/*
 * Swing action for a JTable that validates the current cell and, if the value passes, moves
 * editing up one row in the same column. The form type in Main.choice picks the checks, and a new
 * validateBeforeTabbingToNextCell supplies the position lookup and editor stopping. On a bad value
 * it warns, returns the user to that cell and leaves without moving.
 */
package javaapplication;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;
import javax.swing.JTable;

class validateBeforeMovingUpToCell extends AbstractAction {
    boolean eFlag = true;    
    public void actionPerformed(ActionEvent e) {
        String frmType = Main.choice;
        JTable t = (JTable)e.getSource();   
        
        validateBeforeTabbingToNextCell vbttnc = new validateBeforeTabbingToNextCell();
        
        int[] currentRowAndColumn = vbttnc.getCurrentRowAndColumn(t);
                // An empty table with no selection yields null, and the action then does nothing.
                if(currentRowAndColumn == null)
                {
                    return;
                }
                int row = currentRowAndColumn[0];
                int column = currentRowAndColumn[1];
                if(frmType.equals("C"))
                {
                // Numeric check for form C; an empty or null value is accepted without parsing.
                if(column == 0 || column == 1 || column == 2 || column == 6 || column == 7  )
                {
                    {
                // Stopping the editor commits the typed text, so the model read below sees what
                // the user entered.
                vbttnc.stopCurrentCellBeingEdited(t);
                String value = (String) t.getModel().getValueAt(row, column);
                if(value!=null && !value.equals(""))
                {try{ 
                    Double.parseDouble(value);
               }
               catch(NumberFormatException nfe)
               {
                   JOptionPane.showMessageDialog(null, "Please input numeric values at cell[row=" + row + "," + "col=" + column + "]", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
                   // The return that follows keeps the caret in the rejected cell instead of
                   // moving up.
                   t.changeSelection(row, column, true, true);
                    t.editCellAt(row, column);
                    t.getEditorComponent().requestFocus();
                    return;
               }
                       }//value end
                                    }//if end
            }
                if(frmType.equals("C"))
                {
                // The date columns are checked even when empty, since the value goes straight to
                // checkValid.checkDt.
                if( column == 3 || column == 8  )
                {
                    vbttnc.stopCurrentCellBeingEdited(t);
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
                    // Any form type other than C stops editing in every column and checks columns
                    // 1 to 12 for numbers, skipping empty cells.
                    vbttnc.stopCurrentCellBeingEdited(t);
                String value = (String) t.getModel().getValueAt(row, column);
                    if((column == 1 ||   column == 2 || column == 3 || column == 4 || column == 5|| column == 6|| column == 7 || column == 8 || column == 9 || column == 10|| column == 11|| column == 12   ) && value!=null && !value.equals(""))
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
                  // stay on the first row instead of moving above it
                  row--;
                  // Example: on row 0 the row becomes -1 and is reset to 0, so the top cell is
                  // simply reselected; the column never changes.
                  if(row<0)
                      row=0;

                // The move happens only when the target is editable, and focus goes back to the
                // table only if editing began there.
                if (t.isCellEditable(row, column)) {
                    t.changeSelection(row, column, false, false);
                    t.editCellAt(row, column);
                    if (t.getEditingRow() == row
                            && t.getEditingColumn() == column) {
                        t.requestFocus();
                    }
                }
    }

}
