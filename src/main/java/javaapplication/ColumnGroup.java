package javaapplication;

// A titled span of columns, from the start index to the end index; the
// header UI keeps the place where it painted the group in y and height.
class ColumnGroup {

    private String text;
    private int startIndex;
    private int endIndex;
    private int y;
    private int height;

    public ColumnGroup(String text, int startIndex, int endIndex) {
        this.text = text;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    public String getText() {
        return text;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public int getEndIndex() {
        return endIndex;
    }

    public int getLength() {
        return endIndex - startIndex + 1;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
