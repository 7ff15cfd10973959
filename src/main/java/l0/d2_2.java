package l0;

/** The app's window insets (R8-renamed): a left, b top, c right. */
public class d2_2 {
    public final int left;
    public final int top;
    public final int right;

    public d2_2(int left, int top, int right) {
        this.left = left;
        this.top = top;
        this.right = right;
    }

    public int a() {
        return left;
    }

    public int b() {
        return top;
    }

    public int c() {
        return right;
    }
}
