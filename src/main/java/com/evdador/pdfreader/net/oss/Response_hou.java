package com.evdador.pdfreader.net.oss;

import com.evdador.pdfreader.net.Response;

/**
 * The same envelope as Response, observed by ApiObserver_hou (conversion jobs).
 */
public class Response_hou<T> extends Response<T> {
}
