/*
 * Callback that receives the text label of a clicked info-block button.
 */
package unnamed;

public interface InfoBlockButtonTextListener {
   void infoBlockButtonClicked(String buttonLabel);
}
