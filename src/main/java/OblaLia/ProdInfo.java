package OblaLia;

import java.lang.reflect.Array;
import java.util.Vector;

/**
 * This class defines the information that it known about each product that is
 * in the SEED. All this information is static.
 */
public class ProdInfo
{
    /**
     * Accessor method: getRel .
     *
     * @result is the value of rel.
     */
    public int getRel()
    {
        return rel;
    }

    /**
     * Accessor method: getVer .
     *
     * @result is the value of ver.
     */
    public int getVer()
    {
        return ver;
    }

    /**
     * Accessor method: getMod .
     *
     * @result is the value of mod.
     */
    public int getMod()
    {
        return mod;
    }

    /**
     * Accessor method: getBuildArch .
     *
     * @result is the build architecture of this package.
     */
    public String getBuildArch()
    {
        return buildArch;
    }

    /**
     * Accessor method: getKeyWords .
     *
     * @result is the list of keywords users can use to identify packages.
     */
    public String getKeyWords()
    {
        return keyWords;
    }

    /**
     * Accessor method: getPkgName .
     *
     * @result is the value of name.
     */
    public String getPkgName()
    {
        return name;
    }

    /**
     * Accessor method: getRunArchs .
     *
     * @result is the list of architectures this product will run on.
     */
    public Vector getRunArchs()
    {
        return (Vector)runArchs.clone();
    }

    /**
     * Accessor method: getPreReqs .
     *
     * @result is the list of prerequisites for this product.
     */
    public Vector getPreReqs()
    {
        return (Vector)preReqs.clone();
    }

    /**
     * Mutator method: setLevel .
     *
     * @param ver
     *          is the new value for ver.
     * @param rel
     *          is the new value for rel.
     * @param mod
     *          is the new value for mod.
     */
    private void setLevel(int ver, int rel, int mod)
    {
        this.ver = ver;
        this.rel = rel;
        this.mod = mod;
    }

    /**
     * Mutator method: setBuildArch .
     *
     * @param buildArch
     *          the build architecture of this product.
     */
    private void setBuildArch(String buildArch)
    {
        this.buildArch = buildArch;
    }

    /**
     * Mutator method: setKeyWords .
     *
     * @param keyWords
     *          is the list of key words that can be used to identify this
     *          product.
     */
    private void setKeyWords(String keyWords)
    {
        this.keyWords = keyWords;
    }

    /**
     * Mutator method: setRunArchs .
     *
     * @param architectures
     *          the list of architectures that this product can function on.
     */
    private void setRunArchs(String[] architectures)
    {
        int count = Array.getLength(architectures);
        for (int i = 0; i < count; i++)
        {
            runArchs.addElement(architectures[i]);
        }
    }

    /**
     * Mutator method: setPreReqs .
     *
     * @param reqs
     *          are the prerequisites defined for this product.
     */
    private void setPreReqs(String[] reqs)
    {
        int count = Array.getLength(reqs);
        for (int i = 0; i < count; i++)
        {
            preReqs.addElement(reqs[i]);
        }
    }

    // Defines which architecture the package is built for.
    private String buildArch = "";
    // Hold information on what architectures this package can be installed on.
    private Vector runArchs;
    // Gives a list of the prerequisites for this particular package. The format
    // of each element is "name|version|release".
    private Vector preReqs;
    // Words that can be used to identify the packages.
    private String keyWords = "";
    // The current level indicators for the selected package.
    private int ver = 0;
    private int rel = 0;
    private int mod = 0;
    // The name of the package that we are working with.
    private String name;

    /**
     * Constructor: ProdInfo Constructor ProdInfo .
     *
     * @param pkgname
     *          is the name of the package to contain.
     */
    public ProdInfo(String pkgname)
    {
        // Initialize variables.
        this.ver = 0;
        this.mod = 0;
        this.name = pkgname;
        runArchs = new Vector(6, 2);
        preReqs = new Vector(6, 2);
        // Fill in the gaps as they are discovered.
        if (this.name.equals("__catrsq"))
        {
            setLevel(200, 1200, 0);
            setBuildArch("all");
            setKeyWords("none");
            setRunArchs(new String[] { "all" });
            setPreReqs(new String[] { "none" });
        }
        if (this.name.equals("__hp102"))
        {
            setLevel(200, 1200, 0);
            setBuildArch("hp102");
            setKeyWords("none");
            setRunArchs(new String[] { "hp102" });
            setPreReqs(new String[] { "none" });
        }
        if (this.name.equals("__hp11"))
        {
            setLevel(200, 1200, 0);
            setBuildArch("hp11");
            setKeyWords("none");
            setRunArchs(new String[] { "hp11" });
            setPreReqs(new String[] { "none" });
        }
        if (this.name.equals("__sol25"))
        {
            setLevel(200, 1200, 0);
            setBuildArch("sol25");
            setKeyWords("none");
            setRunArchs(new String[] { "sol25" });
            setPreReqs(new String[] { "none" });
        }
        if (this.name.equals("__sol26"))
        {
            setLevel(200, 1200, 0);
            setBuildArch("sol26");
            setKeyWords("none");
            setRunArchs(new String[] { "sol26" });
            setPreReqs(new String[] { "none" });
        }
        if (this.name.equals("__sol273"))
        {
            setLevel(200, 1200, 0);
            setBuildArch("sol273");
            setKeyWords("none");
            setRunArchs(new String[] { "sol273" });
            setPreReqs(new String[] { "none" });
        }
        if (this.name.equals("__sol276"))
        {
            setLevel(200, 1200, 0);
            setBuildArch("sol276");
            setKeyWords("none");
            setRunArchs(new String[] { "sol276" });
            setPreReqs(new String[] { "none" });
        }
        if (this.name.equals("mshp102"))
        {
            setLevel(200, 1200, 0);
            setBuildArch("hp102");
            setKeyWords("none");
            setRunArchs(new String[] { "hp102" });
            setPreReqs(new String[] { "__catrsq|200|1200", "__hp102|200|1200" });
        }
        if (this.name.equals("mshp11"))
        {
            setLevel(200, 1200, 0);
            setBuildArch("hp11");
            setKeyWords("none");
            setRunArchs(new String[] { "hp11" });
            setPreReqs(new String[] { "__catrsq|200|1200", "__hp11|200|1200" });
        }
        if (this.name.equals("mssol25"))
        {
            setLevel(200, 1200, 0);
            setBuildArch("sol25");
            setKeyWords("none");
            setRunArchs(new String[] { "sol25" });
            setPreReqs(new String[] { "__catrsq|200|1200", "__sol25|200|1200" });
        }
        if (this.name.equals("mssol26"))
        {
            setLevel(200, 1200, 0);
            setBuildArch("sol26");
            setKeyWords("none");
            setRunArchs(new String[] { "sol26" });
            setPreReqs(new String[] { "__catrsq|200|1200", "__sol26|200|1200" });
        }
        if (this.name.equals("mssol273"))
        {
            setLevel(200, 1200, 0);
            setBuildArch("sol273");
            setKeyWords("none");
            setRunArchs(new String[] { "sol273" });
            setPreReqs(new String[] { "__catrsq|200|1200", "__sol273|200|1200" });
        }
        if (this.name.equals("umhp102"))
        {
            setLevel(200, 1200, 0);
            setBuildArch("hp102");
            setKeyWords("none");
            setRunArchs(new String[] { "hp102", "hp11" });
            setPreReqs(new String[] { "__catrsq|200|1200", "__hp102|200|1200" });
        }
        if (this.name.equals("umsol25"))
        {
            setLevel(200, 1200, 0);
            setBuildArch("sol25");
            setKeyWords("none");
            setRunArchs(new String[] { "sol25" });
            setPreReqs(new String[] { "__catrsq|200|1200", "__sol25|200|1200" });
        }
        if (this.name.equals("umsol26"))
        {
            setLevel(200, 1200, 0);
            setBuildArch("sol26");
            setKeyWords("none");
            setRunArchs(new String[] { "sol26" });
            setPreReqs(new String[] { "__catrsq|200|1200", "__sol26|200|1200" });
        }
        if (this.name.equals("uxhp102"))
        {
            setLevel(200, 1200, 0);
            setBuildArch("hp102");
            setKeyWords("none");
            setRunArchs(new String[] { "hp102", "hp11" });
            setPreReqs(new String[] { "__catrsq|200|1200", "__hp102|200|1200" });
        }
        if (this.name.equals("uxsol25"))
        {
            setLevel(200, 1200, 0);
            setBuildArch("sol25");
            setKeyWords("none");
            setRunArchs(new String[] { "sol25" });
            setPreReqs(new String[] { "__catrsq|200|1200", "__sol25|200|1200" });
        }
        if (this.name.equals("uxsol26"))
        {
            setLevel(200, 1200, 0);
            setBuildArch("sol26");
            setKeyWords("none");
            setRunArchs(new String[] { "sol26" });
            setPreReqs(new String[] { "__catrsq|200|1200", "__sol26|200|1200" });
        }
        if (this.name.equals("uxsol273"))
        {
            setLevel(200, 1200, 0);
            setBuildArch("sol273");
            setKeyWords("none");
            setRunArchs(new String[] { "sol273" });
            setPreReqs(new String[] { "__catrsq|200|1200", "__sol273|200|1200" });
        }
        if (this.name.equals("uxsol276"))
        {
            setLevel(200, 1200, 0);
            setBuildArch("sol276");
            setKeyWords("none");
            setRunArchs(new String[] { "sol276" });
            setPreReqs(new String[] { "__catrsq|200|1200", "__sol276|200|1200" });
        }
    }
}
