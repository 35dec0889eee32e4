package javaapplication;

import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

class ModelListener implements TableModelListener {
    JTable table;

    // It is necessary to keep the table since it is not possible
    // to determine the table from the event's source
    public ModelListener(JTable table) {
       this.table = table; }
    /**
     * Acts only on updates that name one row and one column, and only for column 2.
     */
    public void tableChanged(TableModelEvent e) {
       int firstRow = e.getFirstRow();
       int colIndex = e.getColumn();
       if (e.getType() == TableModelEvent.UPDATE && firstRow != -1 && colIndex !=
           -1) {
              if(colIndex==2){
             String value = (String) table.getValueAt(firstRow,colIndex);
             // mark the whole row when column 2 holds "word"
             if (value.equals("word"))
             {
              for (int j = 0; j < table.getColumnCount(); j++)
                {
                  // Every column's renderer must be a CellRenderer, or this cast throws. No
                  // repaint is requested here.
                  CellRenderer renderer = (CellRenderer) table.getCellRenderer(firstRow, j);
                  renderer.setSpecialSelection(firstRow, j);
                }
              }
             }
    }
}
}
