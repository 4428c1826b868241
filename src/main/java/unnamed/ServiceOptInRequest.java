/*
 * Opt-in body that nests one service code as dataServices.dataService.serviceCode. The constructor
 * builds the whole chain, so no level is null right after construction.
 */
package unnamed;

import java.io.Serializable;

public final class ServiceOptInRequest implements Serializable {

  public DataServices dataServices = new DataServices();

  public ServiceOptInRequest(String serviceCode) {
    this.dataServices.dataService = new DataService();
    this.dataServices.dataService.serviceCode = serviceCode;
  }

  public static final class DataService {
    public String serviceCode;
  }

  public static final class DataServices {
    public DataService dataService;
  }
}
