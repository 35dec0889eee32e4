/*
 * Validates input for two table-driven forms: a date check for DD/MM/YYYY strings, a whole-table
 * check for form "C" and form "E", and an XML lookup that confirms a bank, branch or range name is
 * listed. validateInput first asks validateBeforeTabbingToNextCell to stop the current cell edit.
 * It then walks the rows, skipping wholly blank ones, and stops at the first bad cell, showing a
 * warning and reopening that cell for editing. Each name check parses a file under the XML
 * directory again, so one row with both a bank and a branch reads two files. checkDt is public and
 * is also called by the cell-navigation actions for date columns.
 */
package javaapplication;

import java.io.File;

import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

// <editor-fold defaultstate="collapsed" desc=" Class description ">
/*------------------------------------------------------------------------------
Class checkValid

Checks for valid:-
1) Date
2) Amount
3) Bank and Branch Name
-------------------------------------------------------------------------------- */
//</editor-fold>
public class checkValid{
    
//<editor-fold defaultstate="collapsed" desc=" method checkDt ">
    /**
     * This method checks for a Valid Date in DD/MM/YYYY format
     *
     *
     *@param crtfdDt Date to be Validated
     *
     *@return Returns true if Date is Valid otherwise false
     */
    public boolean checkDt(String crtfdDt){
        // eFlag starts true, so a null or empty string skips every check and counts as valid.
        // Callers that need a date to be present must test for emptiness themselves, as
        // validateInput does.
        boolean eFlag = true;
        try{
            if( (crtfdDt!= null)&&(!(crtfdDt.equals(""))) ){
                //Date Validation
                if( crtfdDt.length()!= 10 )
                    eFlag= false;
                else{
                    // With the length already fixed at 10, slashes at indexes 2 and 5 leave a
                    // two-digit day, a two-digit month and a four-digit year. For example,
                    // "07/11/2023" splits into "07", "11" and "2023".
                    if((crtfdDt.substring(2,3).equals("/"))&&(crtfdDt.substring(5,6).equals("/"))){
                        
                        // Integer.parseInt throws NumberFormatException on text such as "ab", and
                        // the catch below turns that into false. A leading sign is accepted, so
                        // "-1/05/2020" gives day -1, which then fails the range checks instead.
                        int day = Integer.parseInt(crtfdDt.substring(0,2));
                        int mon = Integer.parseInt(crtfdDt.substring(3,5));
                        int yyyy = Integer.parseInt(crtfdDt.substring(6,10));
                        // Months outside 1 to 12 are rejected at once. For example, "15/13/2020"
                        // falls to the else below and returns false.
                        if( (mon<= 12)&&(mon>= 1) ){
                            // February is in this list, so a February date must first pass the 1
                            // to 31 test and is then narrowed by the leap-year check inside. The
                            // other months listed here need only a day from 1 to 31.
                            if( (mon== 1)||(mon== 2)||(mon== 3)||(mon== 5)||(mon== 7)||(mon== 8)||(mon== 10)||(mon== 12) ){
                                if( (day<= 31)&&(day>= 1) ){
                                    //Leap Year Check
                                    if(mon== 2){
                                        // A year is a leap year if it is divisible by 4 and not by
                                        // 100, unless it is also divisible by 400. "29/02/2024"
                                        // passes (2024 % 4 == 0 and 2024 % 100 == 24).
                                        // "29/02/1900" fails because 1900 % 100 == 0 and 1900 %
                                        // 400 == 300, so the limit drops to 28.
                                        if( (yyyy%4== 0)&&((yyyy%100!= 0)||(yyyy%400== 0)) ){
                                            if( (day> 29)||(day< 1) )
                                                eFlag= false;
                                        }
                                        else{
                                            if( (day> 28)||(day< 1) )
                                                eFlag= false;
                                        }
                                    }
                                    else if( (mon== 4)||(mon== 6)||(mon== 9)||(mon== 11) ){
                                        if( (day> 30)||(day< 1) )
                                            eFlag= false;
                                    }
                                }
                                else{
                                    eFlag= false;
                                }
                            }
                            else if( (mon== 4)||(mon== 6)||(mon== 9)||(mon== 11) ){
                                if( (day> 30)||(day< 1) )
                                    eFlag= false;
                            }
                        }
                        else
                            eFlag= false;
                    }
                    else
                        eFlag= false;
                }
            }
        }
        catch(NumberFormatException nfe){
            // Non-numeric day, month or year
            eFlag= false;
        }
        
        // The result is true unless some branch cleared eFlag or the parse threw.
        return eFlag;
    }
    //</editor-fold>

//<editor-fold defaultstate="collapsed" desc=" method validateInput ">
    /**
     *
     *This method checks if the values inserted in the table are valid or not
     *
     *@param choice Used to decide for which form the validation is asked for
     *@param tab Table in which all the values are inserted
     *@return Boolean True/False
     */
    boolean validateInput(String choice, JTable tab) {
        // flag is returned unchanged only when every row passes, or when choice is neither "C" nor
        // "E". Each failure returns false at once, so a single call shows at most one warning.
        boolean flag = true;
        int tabRows = tab.getRowCount();

        // First stop any grid editing
        validateBeforeTabbingToNextCell vbttnc = new validateBeforeTabbingToNextCell();
        // This call comes before any getValueAt read, so the values examined are those present
        // after the pending cell edit is stopped.
        vbttnc.stopCurrentCellBeingEdited(tab);

        // choice is compared ignoring case, so "c" and "e" select the same branches. Any other
        // value checks nothing and returns true.
        if (choice.equalsIgnoreCase("C")) {
            for (int i = 0; i < tabRows; i++) {
                // Every cell in columns 0 to 8 is cast to String. The messages below label them as
                // period, tax, first challan no, first pay date, bank, branch, interest, second
                // challan no and second pay date.
                java.lang.String month = (java.lang.String) tab.getValueAt(i, 0);
                java.lang.String tax = (java.lang.String) tab.getValueAt(i, 1);
                java.lang.String ch_no_1 = (java.lang.String) tab.getValueAt(i, 2);
                java.lang.String pay_dt_1 = (java.lang.String) tab.getValueAt(i, 3);
                java.lang.String bank_nm = (java.lang.String) tab.getValueAt(i, 4);
                java.lang.String branch_nm = (java.lang.String) tab.getValueAt(i, 5);
                java.lang.String interest = (java.lang.String) tab.getValueAt(i, 6);
                java.lang.String ch_no_2 = (java.lang.String) tab.getValueAt(i, 7);
                java.lang.String pay_dt_2 = (java.lang.String) tab.getValueAt(i, 8);

                // A row whose nine cells are all null or empty is treated as unused and skipped.
                // As soon as any one cell has text, all nine become required.
                if (((month != null) && !month.equals("")) || ((tax != null) && !tax.equals("")) || ((interest != null) && !interest.equals("")) ||
                      ((ch_no_1 != null) && !ch_no_1.equals("")) || ((ch_no_2 != null) && !ch_no_2.equals("")) || ((pay_dt_1 != null) && !pay_dt_1.equals("")) ||
                      ((pay_dt_2 != null) && !pay_dt_2.equals("")) || ((bank_nm != null) && !bank_nm.equals("")) || ((branch_nm != null) && !branch_nm.equals(""))) {

                    // Check if not empty
                    if ((month == null) || month.equals("")) {
                        // The message reports Row as the zero-based loop index i and Column as the
                        // one-based position, so cell (0,0) appears as "Row 0 Column 1".
                        // editCellAt then reopens the cell and focus moves to its editor so the
                        // user can correct it.
                        JOptionPane.showMessageDialog(null, "Please enter the period in Row " + i + " Column 1", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
                        tab.editCellAt(i, 0);
                        tab.getEditorComponent().requestFocus();
                        // Assigning and returning ends the whole validation at the first missing
                        // field. The emptiness checks run in this order: period, tax, interest,
                        // column 8 challan, column 3 challan, column 4 date, column 9 date, bank,
                        // branch. That order decides which message the user sees first.
                        return flag=false;
                    }

                    // Check if not empty
                    if ((tax == null) || tax.equals("")) {
                        JOptionPane.showMessageDialog(null, "Please select the tax in Row " + i + " Column 2", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
                        tab.editCellAt(i, 1);
                        tab.getEditorComponent().requestFocus();
                        return flag=false;
                    }

                    // Check if not empty
                    if ((interest == null) || interest.equals("")) {
                        JOptionPane.showMessageDialog(null, "Please enter the interest in Row " + i + " Column 7", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
                        tab.editCellAt(i, 6);
                        tab.getEditorComponent().requestFocus();
                        return flag=false;
                    }

                    // Check if not empty
                    if ((ch_no_2 == null) || ch_no_2.equals("")) {
                        JOptionPane.showMessageDialog(null, "Please enter the challan no in Row " + i + " Column 8", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
                        tab.editCellAt(i, 7);
                        tab.getEditorComponent().requestFocus();
                        return flag=false;
                    }

                    // Check if not empty
                    if ((ch_no_1 == null) || ch_no_1.equals("")) {
                        JOptionPane.showMessageDialog(null, "Please enter the challan no in Row " + i + " Column 3", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
                        tab.editCellAt(i, 2);
                        tab.getEditorComponent().requestFocus();
                        return flag=false;
                    }

                    // Check if not empty
                    if ((pay_dt_1 == null) || pay_dt_1.equals("")) {
                        JOptionPane.showMessageDialog(null, "Please enter the pay date in Row " + i + " Column 4", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
                        tab.editCellAt(i, 3);
                        tab.getEditorComponent().requestFocus();
                        return flag=false;
                    }

                    // Check if not empty
                    if ((pay_dt_2 == null) || pay_dt_2.equals("")) {
                        JOptionPane.showMessageDialog(null, "Please enter the pay date in Row " + i + " Column 9", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
                        tab.editCellAt(i, 8);
                        tab.getEditorComponent().requestFocus();
                        return flag=false;
                    }

                    // Check if not empty
                    if ((bank_nm == null) || bank_nm.equals("")) {
                        JOptionPane.showMessageDialog(null, "Please enter the bank name in Row " + i + " Column 5", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
                        tab.editCellAt(i, 4);
                        tab.getEditorComponent().requestFocus();
                        return flag=false;
                    }

                    // Check if not empty
                    if ((branch_nm == null) || branch_nm.equals("")) {
                        JOptionPane.showMessageDialog(null, "Please enter the branch name in Row " + i + " Column 6", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
                        tab.editCellAt(i, 5);
                        tab.getEditorComponent().requestFocus();
                        return flag=false;
                    }

                    // Check if valid number in Tax field
                    if (!tax.equals("") && tax != null) {
                        try {
                            Double.parseDouble(tax);
                        } catch(Exception ex) {
                            JOptionPane.showMessageDialog(null, "Please enter a Valid tax Amount in Row " + i + " Column 2", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
                            tab.editCellAt(i, 1);
                            tab.getEditorComponent().requestFocus();
                            return flag=false;
                        }
                    }

                    // Check if valid number in interest field
                    if (!interest.equals("") && interest != null) {
                        try {
                            // Interest must be a whole number in int range. Integer.parseInt
                            // rejects "12.5", even though the tax check above would accept it.
                            Integer.parseInt(interest);
                        } catch (Exception ex) {
                            JOptionPane.showMessageDialog(null, "Please enter Valid interest Amount in Row " + i + " Column 7", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
                            tab.editCellAt(i, 6);
                            tab.getEditorComponent().requestFocus();
                            return flag=false;
                        }
                    }

                    // Check if valid Bank Name
                    if ((bank_nm != null) && !bank_nm.equals("")) {
                        // The lookup compares names ignoring case, so "abc" matches an entry
                        // stored as "ABC". If the file cannot be read or parsed, the lookup yields
                        // false and the name is reported as not in the list.
                        if (!checkXMLforValidNm("BANK.XML", bank_nm)) {
                            JOptionPane.showMessageDialog(null, bank_nm.toUpperCase() + " in Row " + i + " Column 5 does not exists in the list.\nPlease select a Valid bank from the list", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
                            tab.editCellAt(i, 4);
                            tab.getEditorComponent().requestFocus();
                            return flag=false;
                        }
                    }

                    // Check if valid Branch Name
                    if ((branch_nm != null) && !branch_nm.equals("")) {
                        // Branch names are checked against their own file alone; the lookup does
                        // not take the bank from column 5 into account.
                        if (!checkXMLforValidNm("BRANCH.XML", branch_nm)) {
                            JOptionPane.showMessageDialog(null, branch_nm.toUpperCase() + " in Row " + i + " Column 6 does not exists in the list.\nPlease select a Valid branch from the list", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
                            tab.editCellAt(i, 5);
                            tab.getEditorComponent().requestFocus();
                            return flag=false;
                        }
                    }

                }
            }
        } else if (choice.equalsIgnoreCase("E")) {
            // Form "E" reads thirteen columns: a range name in column 0 and twelve values in
            // columns 1 to 12, held in the variables apr through mar.
            for (int i = 0; i < tabRows; i++) {
                java.lang.String range = (java.lang.String) tab.getValueAt(i, 0);
                java.lang.String apr = (java.lang.String) tab.getValueAt(i, 1);
                java.lang.String may = (java.lang.String) tab.getValueAt(i, 2);
                java.lang.String jun = (java.lang.String) tab.getValueAt(i, 3);
                java.lang.String jul = (java.lang.String) tab.getValueAt(i, 4);
                java.lang.String aug = (java.lang.String) tab.getValueAt(i, 5);
                java.lang.String sep = (java.lang.String) tab.getValueAt(i, 6);
                java.lang.String oct = (java.lang.String) tab.getValueAt(i, 7);
                java.lang.String nov = (java.lang.String) tab.getValueAt(i, 8);
                java.lang.String dec = (java.lang.String) tab.getValueAt(i, 9);
                java.lang.String jan = (java.lang.String) tab.getValueAt(i, 10);
                java.lang.String feb = (java.lang.String) tab.getValueAt(i, 11);
                java.lang.String mar = (java.lang.String) tab.getValueAt(i, 12);

                // The blank-row rule is the same as for form "C": an all-empty row is skipped, and
                // otherwise all twelve monthly cells are required.
                if (((range != null) && !range.equals("")) || ((apr != null) && !apr.equals("")) || ((may != null) && !may.equals("")) || ((jun != null) && !jun.equals("")) || ((jul != null) && !jul.equals("")) ||
                      ((aug != null) && !aug.equals("")) || ((sep != null) && !sep.equals("")) || ((oct != null) && !oct.equals(""))|| ((nov != null) && !nov.equals("")) ||
                      ((dec != null) && !dec.equals("")) || ((jan != null) && !jan.equals("")) || ((feb != null) && !feb.equals(""))|| ((mar != null) && !mar.equals(""))) {

                    // Check if not empty
                    if ((apr == null) || apr.equals("")) {
                        // Only emptiness is checked for the monthly cells. This method does not
                        // parse them as numbers.
                        JOptionPane.showMessageDialog(null, "Please enter the no. of employee in Row " + i + " Column 2", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
                        tab.editCellAt(i, 1);
                        tab.getEditorComponent().requestFocus();
                        return flag=false;
                    }

                    // Check if not empty
                    if ((may == null) || may.equals("")) {
                        JOptionPane.showMessageDialog(null, "Please enter the no. of employee in Row " + i + " Column 3", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
                        tab.editCellAt(i, 2);
                        tab.getEditorComponent().requestFocus();
                        return flag=false;
                    }

                    // Check if not empty
                    if ((jun == null) || jun.equals("")) {
                        JOptionPane.showMessageDialog(null, "Please enter the no. of employee in Row " + i + " Column 4", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
                        tab.editCellAt(i, 3);
                        tab.getEditorComponent().requestFocus();
                        return flag=false;
                    }

                    // Check if not empty
                    if ((jul == null) || jul.equals("")) {
                        JOptionPane.showMessageDialog(null, "Please enter the no. of employee in Row " + i + " Column 5", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
                        tab.editCellAt(i, 4);
                        tab.getEditorComponent().requestFocus();
                        return flag=false;
                    }

                    // Check if not empty
                    if ((aug == null) || aug.equals("")) {
                        JOptionPane.showMessageDialog(null, "Please enter the no. of employee in Row " + i + " Column 6", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
                        tab.editCellAt(i, 5);
                        tab.getEditorComponent().requestFocus();
                        return flag=false;
                    }

                    // Check if not empty
                    if ((sep == null) || sep.equals("")) {
                        JOptionPane.showMessageDialog(null, "Please enter the no. of employee in Row " + i + " Column 7", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
                        tab.editCellAt(i, 6);
                        tab.getEditorComponent().requestFocus();
                        return flag=false;
                    }

                    // Check if not empty
                    if ((oct == null) || oct.equals("")) {
                        JOptionPane.showMessageDialog(null, "Please enter the no. of employee in Row " + i + " Column 8", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
                        tab.editCellAt(i, 7);
                        tab.getEditorComponent().requestFocus();
                        return flag=false;
                    }

                    // Check if not empty
                    if ((nov == null) || nov.equals("")) {
                        JOptionPane.showMessageDialog(null, "Please enter the no. of employee in Row " + i + " Column 9", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
                        tab.editCellAt(i, 8);
                        tab.getEditorComponent().requestFocus();
                        return flag=false;
                    }

                    // Check if not empty
                    if ((dec == null) || dec.equals("")) {
                        JOptionPane.showMessageDialog(null, "Please enter the no. of employee in Row " + i + " Column 10", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
                        tab.editCellAt(i, 9);
                        tab.getEditorComponent().requestFocus();
                        return flag=false;
                    }

                    // Check if not empty
                    if ((jan == null) || jan.equals("")) {
                        JOptionPane.showMessageDialog(null, "Please enter the no. of employee in Row " + i + " Column 11", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
                        tab.editCellAt(i, 10);
                        tab.getEditorComponent().requestFocus();
                        return flag=false;
                    }

                    // Check if not empty
                    if ((feb == null) || feb.equals("")) {
                        JOptionPane.showMessageDialog(null, "Please enter the no. of employee in Row " + i + " Column 12", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
                        tab.editCellAt(i, 11);
                        tab.getEditorComponent().requestFocus();
                        return flag=false;
                    }

                    // Check if not empty
                    if ((mar == null) || mar.equals("")) {
                        JOptionPane.showMessageDialog(null, "Please enter the no. of employee in Row " + i + " Column 13", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
                        tab.editCellAt(i, 12);
                        tab.getEditorComponent().requestFocus();
                        return flag=false;
                    }

                    // Check if valid Range Name
                    if ((range != null) && !range.equals("")) {
                        // The range in column 0 may be left empty in a row that has other text. It
                        // is looked up in RANGE.XML only when it is filled in.
                        if (!checkXMLforValidNm("RANGE.XML", range)) {
                            JOptionPane.showMessageDialog(null, range.toUpperCase() + " in Row " + i + " Column 1 does not exists in the list.\nPlease select a Valid State of Selling Dealer from the list", "Invalid Input!!", JOptionPane.WARNING_MESSAGE);
                            tab.editCellAt(i, 0);
                            tab.getEditorComponent().requestFocus();
                            return flag=false;
                        }
                    }

                }
            }
        }
        // Reached only when no row failed, or when choice matched neither form.
        return flag;
    }
//</editor-fold>

//<editor-fold defaultstate="collapsed" desc=" method checkXMLforValidNm ">
    /**
     *This method checks for a valid name in XML files
     *
     *@param file_name Name of the XML file
     *@param checkNm String to be validated
     *@return True If its a valid string
     */
    private boolean checkXMLforValidNm(String file_name, String checkNm) {
        // flag stays false unless a matching row is found, so a missing file, a parse error or a
        // list with no rows all yield false.
        boolean flag= false;
        try {
            // A relative File path is resolved against the process working directory, so the XML
            // folder must sit there at run time.
            File file = new File("XML/"+ file_name);
            DocumentBuilderFactory dbf =
                  DocumentBuilderFactory.newInstance();
            // Do not resolve external entities or DTDs
            dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            // Entity references are left unexpanded, together with the features above.
            dbf.setExpandEntityReferences(false);
            DocumentBuilder db = dbf.newDocumentBuilder();
            // The file is parsed afresh on every call; nothing is cached between lookups.
            Document doc = db.parse(file);
            // normalize merges adjacent text nodes, so the first child read below holds the whole
            // name rather than a fragment of it.
            doc.getDocumentElement().normalize();
            // getElementsByTagName returns every "row" element at any depth, in document order,
            // and the loop checks them in that order.
            NodeList nodeLst = doc.getElementsByTagName("row");
            String v = null;
            for (int s = 0; s < nodeLst.getLength(); s++) {

                Node fstNode = nodeLst.item(s);

                if (fstNode.getNodeType() == Node.ELEMENT_NODE) {

                    Element fstElmnt = (Element) fstNode;
                    NodeList fstNmElmntLst = fstElmnt.getElementsByTagName("comm_nm");
                    // Only the first comm_nm under each row is compared. A row without one, or a
                    // comm_nm with no child node, throws inside the try and ends the search with
                    // false.
                    Element fstNmElmnt = (Element) fstNmElmntLst.item(0);
                    NodeList fstNm = fstNmElmnt.getChildNodes();
                    v= fstNm.item(0).getNodeValue();

                    // The comparison ignores case but not surrounding spaces, so " ABC" does not
                    // match "ABC".
                    if(v.equalsIgnoreCase(checkNm)){
                        flag= true;
                        // Breaking at the first match keeps flag true, because later rows cannot
                        // reset it.
                        break;
                    }
                    else{
                        flag= false;
                    }

                }

            }
        } catch (Exception ex) {
            // The exception is printed to standard error and not rethrown, so the caller sees only
            // false.
            ex.printStackTrace();
        }
        return flag;
    }
// </editor-fold>

}
