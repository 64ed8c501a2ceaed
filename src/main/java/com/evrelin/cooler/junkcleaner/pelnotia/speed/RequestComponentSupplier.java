package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.concurrent.Executor;

/**
 * Lets a request component be created, loaded and read back afterwards.
 */
public interface RequestComponentSupplier<RequestComponentT, ResponseT> {

    /**
     * Creates the request component from the given request, which may then be accessed via getRequestComponent().
     *
     * @param request A request which can be used to create a new request component.
     * @return A future for the response.
     */
    PendingResult<ResponseT> startRequest(ComponentRequest<RequestComponentT> request, Executor executor);


    /**
     * Get the current request component.
     */
    RequestComponentT getRequestComponent();

}
