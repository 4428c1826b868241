package unnamed;

/**
 * Posted when the app resumes.
 */
public class ResumeEvent {
}
