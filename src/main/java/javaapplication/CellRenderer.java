/*
 * Renders table cells centered in black text. The background is blue for the focused cell, dark
 * green for selected cells, red for the single cell set by setSpecialSelection, and gray
 * otherwise.
 */
package javaapplication;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

class CellRenderer extends DefaultTableCellRenderer {

    /**
     * Both start at -1, which matches no real row or column, so no cell is red until
     * setSpecialSelection is called.
     */
    int specRow = -1;
    int specCol = -1;

    public CellRenderer() {
    }

    public Component getTableCellRendererComponent(JTable table, Object value,
            boolean isSelected, boolean hasFocus, int row, int col) {
        setHorizontalAlignment(CENTER);

        Color color = Color.gray;
        // focus wins over selection, selection wins over the special cell
        if (hasFocus) {
            color = Color.blue;
        } else if (isSelected) {
            color = Color.green.darker();
        } else if (row == specRow && col == specCol) {
            color = Color.red;
        }

        setForeground(Color.black);
        setBackground(color);
        // The cell value must be a String or null, or this cast throws.
        setText((String) value);
        return this;
    }

    public void setSpecialSelection(int rw, int cl) {
        specRow = rw;
        specCol = cl;
    }
}
