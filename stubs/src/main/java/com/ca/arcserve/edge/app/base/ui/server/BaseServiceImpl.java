package com.ca.arcserve.edge.app.base.ui.server;

import com.ca.arcserve.edge.app.base.serviceexception.EdgeServiceFault;
import com.ca.arcserve.edge.app.base.ui.client.exception.ClientException;
import com.ca.arcserve.edge.app.base.webservice.ManagementServerReportService;
import com.google.gwt.user.server.rpc.RemoteServiceServlet;

/**
 * Stand-in for the console's RPC servlet base: it reaches the management server's web service and
 * turns its faults into what the browser is told. Sign-in is not rebuilt: every RPC call opens the
 * HTTP session that the console would open at sign-in.
 */
public class BaseServiceImpl extends RemoteServiceServlet {
	private static final long serialVersionUID = 1L;

	/** The connection to the management server's web service. */
	public static class ServiceClient {
		public Object getService() {
			return ManagementServerReportService.getInstance();
		}
	}

	private static final ServiceClient serviceClient = new ServiceClient();

	protected ServiceClient getServiceClient() {
		return serviceClient;
	}

	@Override
	protected void onAfterRequestDeserialized(com.google.gwt.user.server.rpc.RPCRequest rpcRequest) {
		getThreadLocalRequest().getSession(true);
	}

	/** The fault's error code and message, for the browser. */
	protected ClientException proccessServiceException(EdgeServiceFault fault) {
		return new ClientException(fault.getErrorCode(), fault.getMessage());
	}

	protected ClientException generateExceptionFromUI(String errorCode) {
		return new ClientException(errorCode, "The request could not be completed.");
	}
}
