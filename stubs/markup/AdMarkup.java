/* Stand-in for the Vungle SDK's ad markup, which can't be had here: equal when the markup text is. */
package markup;

import java.io.Serializable;

public class AdMarkup implements Serializable {
    private final String markup;

    public AdMarkup(String markup) {
        this.markup = markup;
    }

    public String getMarkup() {
        return markup;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AdMarkup && markup.equals(((AdMarkup) o).markup);
    }

    @Override
    public int hashCode() {
        return markup.hashCode();
    }
}
