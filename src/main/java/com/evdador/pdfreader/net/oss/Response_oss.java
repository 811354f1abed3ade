package com.evdador.pdfreader.net.oss;

import com.evdador.pdfreader.net.Response;

/**
 * The same envelope as Response, observed by ApiObserver_oss.
 */
public class Response_oss<T> extends Response<T> {
}
