/*
 * Renders a header or column-group cell as a vertical stack of centred labels, one per line of the
 * value, styled from the look-and-feel's table header settings; one panel is reused, emptied and
 * rebuilt on each call.
 */
package javaapplication;

import java.awt.Component;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.TableCellRenderer;

// Paints a header or group cell: the value's lines one under another,
// centred, with the look of a table header cell.
class MultiLineHeaderRendererEx extends JPanel implements TableCellRenderer {

    public MultiLineHeaderRendererEx() {
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        setBackground(UIManager.getColor("TableHeader.background"));
        setBorder(UIManager.getBorder("TableHeader.cellBorder"));
    }

    public Component getTableCellRendererComponent(JTable table, Object value,
            boolean isSelected, boolean hasFocus, int row, int column) {
        // The same panel serves every cell, so labels left from the previous cell must be cleared
        // first or they would pile up.
        removeAll();
        add(Box.createVerticalGlue());
        // A null value becomes the single line "null"; "Total\nQty" yields two labels.
        for (String line : String.valueOf(value).split("\n")) {
            JLabel label = new JLabel(line);
            label.setAlignmentX(CENTER_ALIGNMENT);
            label.setFont(UIManager.getFont("TableHeader.font"));
            label.setForeground(UIManager.getColor("TableHeader.foreground"));
            add(label);
        }
        // Glue above and below keeps the stack vertically centred.
        add(Box.createVerticalGlue());
        return this;
    }
}
