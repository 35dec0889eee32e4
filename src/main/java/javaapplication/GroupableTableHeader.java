/*
 * Table header that holds column groups spanning ranges of columns and sizes itself for stacked
 * multi-line labels. Groups are added through addColumnGroup and read back by
 * GroupableTableHeaderUI when painting. fitHeight must run after the table and its groups are in
 * place. Reordering is off because groups refer to fixed column indexes.
 */
package javaapplication;

import java.awt.Dimension;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

class GroupableTableHeader extends JTableHeader {

    private Vector<ColumnGroup> columnGroups = new Vector<>(1, 1);

    public GroupableTableHeader(TableColumnModel model) {
        super(model);
        setUI(new GroupableTableHeaderUI());
        setReorderingAllowed(false);
    }

    public void addColumnGroup(ColumnGroup cg) {
        if (columnGroups.size() == 0) {
            columnGroups.addElement(cg);
            return;
        }
        int size = columnGroups.size();
        for (int i = 0; i < size; i++) {
            // Keeps the list sorted by descending getLength. The new group goes before the first
            // one that is strictly shorter, so among equal lengths it lands after the existing
            // ones, and it is appended when none is shorter.
            if (cg.getLength() > columnGroups.elementAt(i).getLength()) {
                columnGroups.insertElementAt(cg, i);
                break;
            }
            if (i == size - 1) {
                columnGroups.addElement(cg);
            }
        }
    }

    public void fitHeight() {
        int[] counter = new int[getTable().getColumnCount()];
        for (int i = 0; i < getTable().getColumnCount(); i++) {
            int level = 0;
            for (int j = 0; j < columnGroups.size(); j++) {
                if (i >= columnGroups.elementAt(j).getStartIndex() &&
                    i <= columnGroups.elementAt(j).getEndIndex()) {
                    level += getNewLineCount(columnGroups.elementAt(j).
                                             getText());
                }
            }
            // A column's depth is the line count of every group covering it plus its own header
            // text. For example, a column inside a two-line group with a one-line header counts 3,
            // giving 60 pixels of height if it is the deepest.
            counter[i] = level +
                getNewLineCount(table.getColumnModel().getColumn(i).
                                getHeaderValue().toString());
        }
        int maxCounter = counter[0];
        for (int i = 0; i < counter.length; i++) {
            if (counter[i] > maxCounter) {
                maxCounter = counter[i];
            }
        }
        setPreferredSize(new Dimension(100, maxCounter * 20));

    }
    public Vector<ColumnGroup> getColumnGroups() {
        return columnGroups;
    }

    public int getNewLineCount(String str) {
        BufferedReader br = new BufferedReader(new StringReader(str));
        Vector<String> v = new Vector<>(1, 1);
        try {
            String line = "";
            while ((line = br.readLine()) != null) {
                v.addElement(line);
            }
        } catch (IOException ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage(), "Informasi",
                                          JOptionPane.INFORMATION_MESSAGE);
            System.exit(0);
        }

        // skip leading lines that contain only spaces
        int i = 0;
        boolean b = false;
        for (i = 0; i < v.size(); i++) {
            for (int j = 0; j < v.elementAt(i).length(); j++) {
                if (v.elementAt(i).charAt(j) != ' ') {
                    b = true;
                    break;
                }
            }

            if (b) {
                break;
            }
        }
        // When every line is blank the full count is returned, so "\n" gives 1. Otherwise "
        // \nA\nB" skips one line and gives 2, and an empty string gives 0.
        if (i == v.size()) {
            i = 0;
        }
        return (v.size() - i);
    }

    /**
     * updateUI
     *
     * @override
     */
    public void updateUI() {
        // Reinstalls the group-aware UI so a look-and-feel update does not swap in the default
        // header UI.
        setUI(new GroupableTableHeaderUI());
    }
} // End class
