package unnamed;

import com.gm.onstar.sdk.response.RequestStatus;

import java.util.List;

import retrofit.client.Header;

/**
 * The body of a remote command answer: the command's status with its result, plus the HTTP
 * headers of the answer once attached.
 */
public class CommandEnvelope {
    public CommandStatusResponse commandResponse;
    private List<Header> headers;

    public void setHeaders(List<Header> headers) {
        this.headers = headers;
    }

    /**
     * The command's state and times; url addresses the request for later status checks, and the
     * error detail is set when it failed.
     */
    public static class CommandStatusResponse extends ErrorResponse {
        public RequestStatus status;
        public String requestTime;
        public String completionTime;
        public String url;
        public Body body;
    }

    public static class Body {
        public List<CommandResponse.DiagnosticGroup> diagnosticResponse;
        public DataServices dataServices;
    }

    public static class DataServices {
        public List<DataServiceStatus> dataServicesList;
    }

    /**
     * The opt-in and task state of one vehicle data service.
     */
    public static class DataServiceStatus {
        public String serviceCode;
        public String optInStatus;
        public String optInDate;
        public String nextAssessmentDate;
        public String taskSetDate;
        public String taskStatus;
    }
}
