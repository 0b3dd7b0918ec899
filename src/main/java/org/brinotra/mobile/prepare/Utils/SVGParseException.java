/*
 * Unchecked exception for SVG parsing failures, carrying a message, a cause, or both.
 */
package org.brinotra.mobile.prepare.Utils;

public class SVGParseException extends RuntimeException {
   public SVGParseException(String message) {
      super(message);
   }

   public SVGParseException(String msg, Throwable t) {
      super(msg, t);
   }

   public SVGParseException(Throwable t) {
      super(t);
   }
}
