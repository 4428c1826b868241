/*
 * Component contract exposing the Sentinel request manager, monitor, data buffer and controller.
 */
package unnamed;

public interface SentinelComponent {
  SentinelRequestManager getSentinelManager();
  
  SentinelMonitor getSentinelController();
  
  SentinelDataBuffer getSentinelData();
  
  SentinelController getSentinelContext();
}
