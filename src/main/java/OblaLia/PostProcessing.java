package OblaLia;

/**
 *  Interface defining the services that product classes must provide
 *  to support post processing.
 */
public interface PostProcessing {

      /**
       *  Copies the product specific files.
       *
       *  @return    An integer return code.
       */

      public int copySpecFiles();

}
