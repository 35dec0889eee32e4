/*
 * Paints a GroupableTableHeader in two passes: first each column group as a label spanning its
 * columns, then each column's own header beneath the groups covering it. Group positions are
 * computed while painting and stored back into each ColumnGroup through setY and setHeight. The
 * second pass and nested groups read those stored values. Every cell is drawn by one
 * MultiLineHeaderRendererEx through the inherited rendererPane.
 */
package javaapplication;

import java.awt.Component;
import java.awt.Graphics;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicTableHeaderUI;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;

class GroupableTableHeaderUI extends BasicTableHeaderUI {

    /**
     * paint
     *
     * @param g Graphics
     * @param c JComponent
     * @override
     */
    public void paint(Graphics g, JComponent c) {
        //Obtain some common objects
        TableCellRenderer renderer = new MultiLineHeaderRendererEx();
        
        Component[] cmp = new Component[header.getColumnModel().getColumnCount()];
       
        
        Vector<ColumnGroup> cg = ((GroupableTableHeader) header).getColumnGroups();
        Component[] cmpGroup = new Component[cg.size()];
        TableColumnModel tcm = header.getTable().getColumnModel();
        // paint the column groups, each one below the group that encloses it
        for (int i = 0; i < cmpGroup.length; i++) {
            cmpGroup[i] = renderer.getTableCellRendererComponent(header.
                    getTable(),
                    cg.elementAt(i).getText(), false,
                    false, -1, i);
            int x = 0;
            int y = 0;
            // Uses 20 pixels per counted text line, the same unit fitHeight uses for the preferred
            // height.
            int height=20*((GroupableTableHeader) header).getNewLineCount(cg.elementAt(i).getText());
            for (int j = 0; j < cg.elementAt(i).getStartIndex();
                 j++) {
                x += tcm.getColumn(j).getWidth();
            }
            
            // y becomes the bottom of an enclosing group, read from the values stored on it. When
            // several enclose it, the last in list order wins.
            for(int j=0;j<cmpGroup.length;j++){
                if(i!=j&&cg.elementAt(i).getStartIndex()>= cg.elementAt(j).getStartIndex()&& cg.elementAt(i).getEndIndex()<=cg.elementAt(j).getEndIndex()){
                    y=cg.elementAt(j).getY()+cg.elementAt(j).getHeight();
                }
            }
            cg.elementAt(i).setY(y);
            cg.elementAt(i).setHeight(height);
            int width = 0;
            // The span is inclusive. For example, a group over columns 2 to 4 with widths 50, 60
            // and 70 is 180 pixels wide, starting at the summed widths of columns 0 and 1.
            for (int j = cg.elementAt(i).getStartIndex(); j <=
                 cg.elementAt(i).getEndIndex(); j++) {
                width += tcm.getColumn(j).getWidth();
            }
            
            
            rendererPane.add(cmpGroup[i]);
            rendererPane.paintComponent(g, cmpGroup[i], header, x,y, width, height,
                                        true);
        }
        
        // paint the column headers below their innermost group
        for (int i = 0; i < cmp.length; i++) {
            cmp[i] = renderer.getTableCellRendererComponent(header.
                    getTable(),
                    header.getColumnModel().getColumn(i).getHeaderValue(), false,
                    false, -1, i);
            int x = 0;
            int y = 0;
            for (int j = 0; j < i;
                 j++) {
                x += tcm.getColumn(j).getWidth();
            }
            
            for(int j=0;j<cmpGroup.length;j++){
                if(i>= cg.elementAt(j).getStartIndex()&& i<=cg.elementAt(j).getEndIndex()){
                    y=cg.elementAt(j).getY()+cg.elementAt(j).getHeight();
                }
            }
            
            
            
            rendererPane.add(cmp[i]);
            // The header cell fills from the bottom of the last covering group down to the
            // header's preferred height.
            rendererPane.paintComponent(g, cmp[i], header, x,y, tcm.getColumn(i).getWidth(),header.getPreferredSize().height-y,
                                        true);
        }

    }


} // End class
