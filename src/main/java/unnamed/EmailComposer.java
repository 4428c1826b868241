package unnamed;

import android.content.Intent;

import com.gm.gemini.cms_sdk.model.LegalDocument;

/**
 * Opens the mail app with a legal document: either a bundled file as attachment or a link to the
 * published document.
 */
public final class EmailComposer {
    private final MailIntentBuilder mailIntentBuilder;
    private final ClipboardMailer mailer;
    private final StringResolver resources;
    private final IntentHelper intentHelper;
    private final LegalRepository legalRepository;

    public EmailComposer(MailIntentBuilder mailIntentBuilder, ClipboardMailer mailer, StringResolver resources, IntentHelper intentHelper, LegalRepository legalRepository) {
        this.mailIntentBuilder = mailIntentBuilder;
        this.mailer = mailer;
        this.resources = resources;
        this.intentHelper = intentHelper;
        this.legalRepository = legalRepository;
    }

    /**
     * Attaches the file found at attachmentPath (relative to the assets) under the name fileName.
     */
    public final void compose(String subject, String attachmentPath, String fileName) {
        Intent intent = mailIntentBuilder.buildWithAttachment(subject, attachmentPath, fileName);
        mailer.send(intent);
    }

    public final void composeEmail(String subject, String attachmentPath, String fileName) {
        compose(subject, attachmentPath, fileName);
    }

    public final void composeWithAttachment(String subject, String attachmentPath, String fileName) {
        compose(subject, attachmentPath, fileName);
    }

    /**
     * Sends the link of the document under the legal base URL; a null document sends nothing.
     */
    public final void emailDocument(LegalDocument document) {
        if (document == null) {
            return;
        }
        String url = legalRepository.legalUrl + document.getUrlPath();
        Intent intent = mailIntentBuilder.build(document.type, url);
        mailer.send(intent);
    }
}
