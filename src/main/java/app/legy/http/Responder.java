/*
 * Contract that produces the response for a given request.
 */
package app.legy.http;

public interface Responder {
    HttpResponse respond(HttpRequest request);
}
