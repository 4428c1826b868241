package unnamed;

public class MailIntentBuilder {
}
