/* Stand-in for the Vungle SDK's database error, which can't be had here: unchecked. */
package persistence;

public class DBException extends RuntimeException {
    public DBException(String message) {
        super(message);
    }
}
