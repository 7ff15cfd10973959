package crashdata;

/** The settings a crash report is made with. */
public class CrashInfo {
}
