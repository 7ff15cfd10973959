package sender;

/** The result of a sent report. */
public class SendResult {
}
