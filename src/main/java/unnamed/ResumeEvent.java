package unnamed;

public class ResumeEvent {
}
