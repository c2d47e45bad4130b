/*
 * Finds the template file for the class being generated by GWT, first through the generator
 * context's resource oracle and then through the thread's context class loader.
 */
package com.ca.arcserve.edge.app.report.ui.rebind;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import com.google.gwt.core.ext.GeneratorContext;
import com.google.gwt.core.ext.TreeLogger;
import com.google.gwt.core.ext.UnableToCompleteException;
import com.google.gwt.core.ext.typeinfo.JClassType;
import com.google.gwt.dev.resource.Resource;
import com.sencha.gxt.core.rebind.XTemplatesGenerator;

/**
 * GXT 3.1.1's XTemplates generator looks templates up with
 * ResourceOracle.getResourceMap(), which GWT 2.8 no longer has. This one asks the oracle for the
 * single resource instead, then the context class loader, as the original does.
 */
public class XTemplatesResourceGenerator extends XTemplatesGenerator {
  @Override
  protected InputStream getTemplateResource(GeneratorContext context, JClassType toGenerate, TreeLogger logger,
      String markerPath) throws UnableToCompleteException {
    // Turns the package into a path and appends the marker: package com.example.ui with "Foo.html"
    // gives "com/example/ui/Foo.html".
    String path = toGenerate.getPackage().getName().replace('.', '/') + "/" + markerPath;
    try {
      Resource res = context.getResourcesOracle().getResource(path);
      if (res != null) {
        return res.openContents();
      }
      // The class loader lookup uses markerPath alone, without the package prefix built above.
      URL url = Thread.currentThread().getContextClassLoader().getResource(markerPath);
      // Returns null if neither lookup finds the file.
      return url == null ? null : url.openStream();
    } catch (IOException e) {
      logger.log(TreeLogger.ERROR, "Can't read template " + path, e);
      // A read error is logged with the package path and ends generation.
      throw new UnableToCompleteException();
    }
  }
}
